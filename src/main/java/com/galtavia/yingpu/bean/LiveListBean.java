/*
 * Holds one list record as thirty-three String fields, each reached through a getter and setter
 * that store and return the value untouched. The implicit no-argument constructor creates an empty
 * instance whose fields read null until set. The class keeps no invariants between fields, derives
 * nothing and validates nothing. Consistency between related values, such as the two start-time
 * fields, rests entirely with the code that fills the bean.
 */
package com.galtavia.yingpu.bean;

public class LiveListBean {

    private String a_id;
    private String a_title;
    private String a_pic;
    private String big_pic;
    /**
     * The price is text, not a number, so arithmetic or comparison needs the caller to parse it.
     * For example, Integer.parseInt("9.9") throws NumberFormatException, so a decimal value needs
     * BigDecimal or Double instead.
     */
    private String buy_price;
    /**
     * kai_time and kai_strtotime are stored separately and never converted into each other, so
     * updating one does not change the other.
     */
    private String kai_time;
    private String end_time;
    /**
     * read_num, shoucang_num, yuyue_num and kc_total hold counts as text. Sorting instances by
     * them as Strings would put "10" before "9", so parse them first to get numeric order.
     */
    private String read_num;
    private String shoucang_num;
    private String keywords;
    /**
     * zb_state and zb_statems are independent Strings, and no accessor keeps them in step.
     */
    private String zb_state;
    private String zb_statems;
    /**
     * if_shoucang, if_buy, if_yuyue, is_shareweixin, unlock, only_buy, playback and trial are all
     * Strings rather than booleans. Tests on them compare text with equals and must guard against
     * null.
     */
    private String if_shoucang;
    private String if_buy;
    private String is_shareweixin;
    private String unlock;
    private String only_buy;
    private String createtime;
    /**
     * kc_fujian and mulu_fujian are stored unchanged, and any further processing of their content
     * happens outside this class.
     */
    private String kc_fujian;
    private String mulu_fujian;
    private String yuyue_num;
    private String if_yuyue;
    private String playback;
    private String trial;
    /**
     * time_span is text that the bean never computes from kai_time or end_time. It holds only what
     * a setter last wrote.
     */
    private String time_span;
    private String kai_strtotime;
    /**
     * teacher_id, peixun_id and room_id are plain Strings. The bean does not check that any of
     * them is present or well formed.
     */
    private String teacher_id;
    private String teacher_zhiwei;
    private String teacher_name;
    private String peixun_id;
    private String room_id;
    private String kc_total;
    private String peixun_weburl;

    public String getPeixun_weburl() {
        return peixun_weburl;
    }

    public void setPeixun_weburl(String peixun_weburl) {
        this.peixun_weburl = peixun_weburl;
    }

    public String getIf_shoucang() {
        return if_shoucang;
    }

    public void setIf_shoucang(String if_shoucang) {
        this.if_shoucang = if_shoucang;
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

    public String getZb_state() {
        return zb_state;
    }

    public void setZb_state(String zb_state) {
        this.zb_state = zb_state;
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

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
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

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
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

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getZb_statems() {
        return zb_statems;
    }

    public void setZb_statems(String zb_statems) {
        this.zb_statems = zb_statems;
    }

    public String getShoucang_num() {
        return shoucang_num;
    }

    public void setShoucang_num(String shoucang_num) {
        this.shoucang_num = shoucang_num;
    }

    public String getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getIs_shareweixin() {
        return is_shareweixin;
    }

    public void setIs_shareweixin(String is_shareweixin) {
        this.is_shareweixin = is_shareweixin;
    }

    public String getUnlock() {
        return unlock;
    }

    public void setUnlock(String unlock) {
        this.unlock = unlock;
    }

    public String getOnly_buy() {
        return only_buy;
    }

    public void setOnly_buy(String only_buy) {
        this.only_buy = only_buy;
    }

    public String getYuyue_num() {
        return yuyue_num;
    }

    public void setYuyue_num(String yuyue_num) {
        this.yuyue_num = yuyue_num;
    }

    public String getIf_yuyue() {
        return if_yuyue;
    }

    public void setIf_yuyue(String if_yuyue) {
        this.if_yuyue = if_yuyue;
    }

    public String getTrial() {
        return trial;
    }

    public void setTrial(String trial) {
        this.trial = trial;
    }

    public String getTime_span() {
        return time_span;
    }

    public void setTime_span(String time_span) {
        this.time_span = time_span;
    }

    public String getKai_strtotime() {
        return kai_strtotime;
    }

    public void setKai_strtotime(String kai_strtotime) {
        this.kai_strtotime = kai_strtotime;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_zhiwei() {
        return teacher_zhiwei;
    }

    public void setTeacher_zhiwei(String teacher_zhiwei) {
        this.teacher_zhiwei = teacher_zhiwei;
    }

    public String getPeixun_id() {
        return peixun_id;
    }

    public void setPeixun_id(String peixun_id) {
        this.peixun_id = peixun_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getKc_total() {
        return kc_total;
    }

    public void setKc_total(String kc_total) {
        this.kc_total = kc_total;
    }

    public String getPlayback() {
        return playback;
    }

    public void setPlayback(String playback) {
        this.playback = playback;
    }
}
