/*
 * Holds seventeen text values for one record and shares thirteen field names with TeacherListBean:
 * it lacks if_shoucang and adds a_content, teacher_head, teacher_miaoshu and shareweb. Neither
 * class extends the other, so moving data between them means the caller copies it field by field.
 * Each field is a private String with a plain getter and setter, stays null until set, and is
 * never checked.
 */
package com.galtavia.yingpu.bean;

public class TeacherSummaryBean {
    private String a_id;
    private String a_title;
    private String type_lx;
    private String a_pic;
    private String big_pic;
    private String buy_price;
    /**
     * a_content is stored exactly as set, and no trimming, escaping or length limit is applied
     * here.
     */
    private String a_content;
    private String teacher_name;
    private String teacher_head;
    private String teacher_miaoshu;
    /**
     * read_num and shoucang_num are text. For example, "12" sorts before "3" when compared as
     * strings because '1' is less than '3', so numeric ordering needs parsing first.
     */
    private String read_num;
    private String shoucang_num;
    private String is_shareweixin;
    private String only_buy;
    private String unlock;
    /**
     * if_buy, unlock and only_buy are independent Strings. No code here keeps them consistent with
     * each other or with buy_price, so a caller must not assume that any combination has been
     * checked.
     */
    private String if_buy;
    private String shareweb;

    public String getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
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

    public String getType_lx() {
        return type_lx;
    }

    public void setType_lx(String type_lx) {
        this.type_lx = type_lx;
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

    public String getA_content() {
        return a_content;
    }

    public void setA_content(String a_content) {
        this.a_content = a_content;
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

    public String getUnlock() {
        return unlock;
    }

    public void setUnlock(String unlock) {
        this.unlock = unlock;
    }

    public String getShareweb() {
        return shareweb;
    }

    public void setShareweb(String shareweb) {
        this.shareweb = shareweb;
    }
}
