/*
 * Holds one record as String fields with plain getters and setters. Values are stored and returned
 * unchanged, and any field that is not set stays null.
 */
package com.galtavia.yingpu.bean.mycollect;

//教材

public class CollectTeachingMaterial {

    private String a_id;
    private String a_title;
    private String a_pic;
    private String read_num;
    /**
     * read_num and shoucang_num are text, not counters. Incrementing one means parsing it, adding,
     * and storing a new String through its setter.
     */
    private String shoucang_num;
    private String type_lx;
    private String c_name;
    private String fj_dress;//附件地址
    /**
     * a_pic and big_pic are independent: setting one does not fill the other, so a caller that
     * wants a fallback when one is null must pick it itself.
     */
    private String big_pic;
    private String shareweb;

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

    public String getA_pic() {
        return a_pic;
    }

    public void setA_pic(String a_pic) {
        this.a_pic = a_pic;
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

    public String getType_lx() {
        return type_lx;
    }

    public void setType_lx(String type_lx) {
        this.type_lx = type_lx;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getFj_dress() {
        return fj_dress;
    }

    public void setFj_dress(String fj_dress) {
        this.fj_dress = fj_dress;
    }

    public String getBig_pic() {
        return big_pic;
    }

    public void setBig_pic(String big_pic) {
        this.big_pic = big_pic;
    }

    public String getShareweb() {
        return shareweb;
    }

    /**
     * Like the other setters, this keeps the caller's reference with no copy or check.
     */
    public void setShareweb(String shareweb) {
        this.shareweb = shareweb;
    }
}
