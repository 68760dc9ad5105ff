/*
 * Carries one record as nineteen String fields and one int. Each field has a plain getter and
 * setter that store and return the value unchanged. The implicit no-argument constructor leaves
 * the Strings null and second at 0. The bean never derives one field from another, so second is
 * not computed from kai_time or end_time.
 */
package com.galtavia.yingpu.bean;

public class LimitTimeBean {

    private String a_id;
    private String a_title;
    private String keywords;
    private String a_pic;
    private String big_pic;
    /**
     * The price is kept as text, and converting it, for example with new BigDecimal, is left to
     * callers. They must handle null and text that is not a number.
     */
    private String buy_price;
    private String a_content;
    private String createtime;
    private String shoucang_num;
    private String kc_fujian;
    private String mulu_fujian;
    /**
     * kai_time and end_time are plain Strings with no parsing or ordering check, so the bean
     * accepts an end_time earlier than kai_time.
     */
    private String kai_time;
    private String end_time;
    private String teacher_name;
    /**
     * zb_state and zb_statems are separate fields, and setting one never updates the other.
     */
    private String zb_state;
    private String zb_statems;
    private String if_shoucang;
    private String if_buy;
    private String  qing_id;
    /**
     * As a primitive int, an unset value reads as 0, not null. The setter accepts any int,
     * including negatives, without a range check.
     */
    private int second;

    public int getSecond() {
        return second;
    }

    /**
     * The setter stores the value as given with no clamping, so a caller that decrements past 0
     * gets negative numbers back from getSecond.
     */
    public void setSecond(int second) {
        this.second = second;
    }

    public String getQing_id() {
        return qing_id;
    }

    public void setQing_id(String qing_id) {
        this.qing_id = qing_id;
    }

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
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

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getA_content() {
        return a_content;
    }

    public void setA_content(String a_content) {
        this.a_content = a_content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getKc_fujian() {
        return kc_fujian;
    }

    public void setKc_fujian(String kc_fujian) {
        this.kc_fujian = kc_fujian;
    }

    public String getMulu_fujian() {
        return mulu_fujian;
    }

    public void setMulu_fujian(String mulu_fujian) {
        this.mulu_fujian = mulu_fujian;
    }

    public String getA_pic() {
        return a_pic;
    }

    public void setA_pic(String a_pic) {
        this.a_pic = a_pic;
    }

    public String getBig_pic() {
        return big_pic;
    }

    public void setBig_pic(String big_pic) {
        this.big_pic = big_pic;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getShoucang_num() {
        return shoucang_num;
    }

    public void setShoucang_num(String shoucang_num) {
        this.shoucang_num = shoucang_num;
    }

    public String getZb_state() {
        return zb_state;
    }

    public void setZb_state(String zb_state) {
        this.zb_state = zb_state;
    }

    public String getZb_statems() {
        return zb_statems;
    }

    public void setZb_statems(String zb_statems) {
        this.zb_statems = zb_statems;
    }

    public String getIf_shoucang() {
        return if_shoucang;
    }

    public void setIf_shoucang(String if_shoucang) {
        this.if_shoucang = if_shoucang;
    }

    public String getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
    }
}
