/*
 * Holds one course record as plain mutable state: each field is a String with a matching getter
 * and setter, and no method checks, converts or links fields. Fields that are never set stay null,
 * because there is no constructor. Values such as buy_price, read_num or if_buy reach callers
 * exactly as stored text, so the code reading them must interpret them.
 */
package com.galtavia.yingpu.bean.mycollect;

public class CollectCourse {

    /**
     * type and leixing are separate fields and no code ties them together, so setting one leaves
     * the other untouched.
     */
    private String type;
    private String a_id;
    private String a_title;
    private String a_note;
    private String a_pic;
    private String leixing;
    private String zb_state;
    /**
     * kai_time and end_time are kept as raw text with no date parsing or comparison, so any format
     * or ordering passes through as given.
     */
    private String kai_time;
    private String end_time;
    private String kc_fujian;
    private String is_shareweixin;
    private String only_buy;

    /**
     * kc_total and kc_update_lesson are Strings, not numbers, so a caller comparing them must
     * parse both and handle null or non-numeric text itself. Compared as text, "10" sorts before
     * "9".
     */
    private String kc_total;
    private String kc_update_lesson;
    private String teacher_name;
    private String teacher_title;
    private String read_num;
    private String peixun_weburl;
    private String buy_price;//课程价格
    private String trial;//需要免费听的课程
    private String if_buy;
    private String unlock;

    public String getA_pic() {
        return a_pic;
    }

    public void setA_pic(String a_pic) {
        this.a_pic = a_pic;
    }

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getKc_total() {
        return kc_total;
    }

    public void setKc_total(String kc_total) {
        this.kc_total = kc_total;
    }

    public String getKc_update_lesson() {
        return kc_update_lesson;
    }

    public void setKc_update_lesson(String kc_update_lesson) {
        this.kc_update_lesson = kc_update_lesson;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_title() {
        return teacher_title;
    }

    public void setTeacher_title(String teacher_title) {
        this.teacher_title = teacher_title;
    }

    public String getA_note() {
        return a_note;
    }

    public void setA_note(String a_note) {
        this.a_note = a_note;
    }

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getPeixun_weburl() {
        return peixun_weburl;
    }

    public void setPeixun_weburl(String peixun_weburl) {
        this.peixun_weburl = peixun_weburl;
    }

    public String getZb_state() {
        return zb_state;
    }

    public void setZb_state(String zb_state) {
        this.zb_state = zb_state;
    }

    public String getKai_time() {
        return kai_time;
    }

    public void setKai_time(String kai_time) {
        this.kai_time = kai_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getKc_fujian() {
        return kc_fujian;
    }

    public void setKc_fujian(String kc_fujian) {
        this.kc_fujian = kc_fujian;
    }

    public String getIs_shareweixin() {
        return is_shareweixin;
    }

    public void setIs_shareweixin(String is_shareweixin) {
        this.is_shareweixin = is_shareweixin;
    }

    public String getOnly_buy() {
        return only_buy;
    }

    public void setOnly_buy(String only_buy) {
        this.only_buy = only_buy;
    }

    /**
     * unlock and if_buy are independent fields, and nothing here derives one from the other.
     */
    public String getUnlock() {
        return unlock;
    }

    public void setUnlock(String unlock) {
        this.unlock = unlock;
    }

    /**
     * Returns the price text untouched, so a value like "9.90" must be parsed by the caller. If
     * the setter was never called, this returns null.
     */
    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getTrial() {
        return trial;
    }

    public void setTrial(String trial) {
        this.trial = trial;
    }

    public String getIf_buy() {
        return if_buy;
    }

    /**
     * Stores the argument as is, including null or an empty string, with no normalisation, so
     * later reads see exactly this value.
     */
    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
    }
}
