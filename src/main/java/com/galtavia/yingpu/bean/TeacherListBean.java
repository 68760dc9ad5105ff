package com.galtavia.yingpu.bean;

/**
 * Holds fourteen text values for one list entry, each in a private String field behind a getter
 * and setter that store and return the value unchanged. Fields named as prices or counts are still
 * Strings, so any parsing or arithmetic is left to the caller. Every field is null until its
 * setter runs.
 */
public class TeacherListBean {
    private String a_id;
    private String a_title;
    private String type_lx;
    private String teacher_name;
    private String a_pic;
    private String big_pic;
    /**
     * buy_price is text, so a value such as "9.90" must be parsed before arithmetic, and an empty
     * string passed to Double.parseDouble throws NumberFormatException.
     */
    private String buy_price;
    private String read_num;
    private String shoucang_num;
    /**
     * if_shoucang, is_shareweixin, if_buy, unlock and only_buy are Strings, so testing them means
     * comparing against a fixed value with equals. Calling a method on a value that was never set
     * throws NullPointerException.
     */
    private String if_shoucang;
    private String is_shareweixin;
    private String if_buy;
    private String unlock;
    private String only_buy;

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

    public String getIf_shoucang() {
        return if_shoucang;
    }

    public void setIf_shoucang(String if_shoucang) {
        this.if_shoucang = if_shoucang;
    }

    /**
     * These accessors are not in field declaration order, which has no effect because each pair
     * touches only its own field.
     */
    public String getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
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
}
