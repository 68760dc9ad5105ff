/*
 * Holds fourteen text values for one record, each a private String behind a getter and setter that
 * store and return it unchanged, with no validation or conversion. Several field names match
 * TeacherSummaryBean, such as teacher_head, buy_price and shareweb, but the types are unrelated.
 * Moving data between them is therefore a field-by-field copy done by the caller.
 */
package com.galtavia.yingpu.bean;

/**
 * 课程视频数据返回介绍
 */

public class VideoDetailBean {
    private String kc_id;
    private String kc_title;
    private String type_lx;
    private String kc_pic;
    private String kc_fujian;
    /**
     * kc_content is stored exactly as given, and no trimming, escaping or length limit is applied.
     */
    private String kc_content;
    private String teacher_name;
    private String teacher_head;
    private String teacher_miaoshu;
    private String read_num;
    private String shoucang_num;
    /**
     * if_buy and buy_price are separate Strings, and nothing here ties one to the other. A price
     * such as "0" is kept as text and must be parsed, and an empty string makes Double.parseDouble
     * throw NumberFormatException.
     */
    private String if_buy;
    private String buy_price;
    /**
     * shareweb is returned exactly as set, and nothing here checks that it is present or well
     * formed before it is used.
     */
    private String shareweb;

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
    }

    public String getKc_id() {
        return kc_id;
    }

    public void setKc_id(String kc_id) {
        this.kc_id = kc_id;
    }

    public String getKc_title() {
        return kc_title;
    }

    public void setKc_title(String kc_title) {
        this.kc_title = kc_title;
    }

    public String getType_lx() {
        return type_lx;
    }

    public void setType_lx(String type_lx) {
        this.type_lx = type_lx;
    }

    public String getKc_pic() {
        return kc_pic;
    }

    public void setKc_pic(String kc_pic) {
        this.kc_pic = kc_pic;
    }

    public String getKc_fujian() {
        return kc_fujian;
    }

    public void setKc_fujian(String kc_fujian) {
        this.kc_fujian = kc_fujian;
    }

    public String getKc_content() {
        return kc_content;
    }

    public void setKc_content(String kc_content) {
        this.kc_content = kc_content;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_head() {
        return teacher_head;
    }

    public void setTeacher_head(String teacher_head) {
        this.teacher_head = teacher_head;
    }

    public String getTeacher_miaoshu() {
        return teacher_miaoshu;
    }

    public void setTeacher_miaoshu(String teacher_miaoshu) {
        this.teacher_miaoshu = teacher_miaoshu;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getShoucang_num() {
        return shoucang_num;
    }

    public void setShoucang_num(String shoucang_num) {
        this.shoucang_num = shoucang_num;
    }

    public String getShareweb() {
        return shareweb;
    }

    public void setShareweb(String shareweb) {
        this.shareweb = shareweb;
    }
}
