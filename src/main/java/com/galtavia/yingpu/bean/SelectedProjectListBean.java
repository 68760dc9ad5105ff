/*
 * Holds one record of fifteen text values, each kept in a private String field behind a getter and
 * setter that store and return it unchanged, with no checks or conversion. A new instance starts
 * with every field null, and each field stays null until its setter runs. Setters accept null or
 * empty strings exactly as given. No field depends on another, so the setters may be called in any
 * order.
 */
package com.galtavia.yingpu.bean;

public class SelectedProjectListBean {
    private String a_id;
    private String cid;
    private String a_pic;
    /**
     * read_num and shoucang_num are text rather than numbers, so a caller that adds, compares or
     * sorts them must parse them first and handle null or non-numeric values itself.
     */
    private String read_num;
    private String shoucang_num;
    private String a_title;
    private String class_title;
    private String description;
    private String fj_drss;
    private String type_lx;
    private String address;
    /**
     * Both times are unparsed strings, and comparing them as strings orders them correctly only if
     * every value uses one fixed-width format, which nothing here enforces.
     */
    private String updatetime;
    /**
     * is_new is a String rather than a boolean, so the getter returns whatever text was set, or
     * null when it was never set.
     */
    private String is_new;
    private String createtime;
    private String shareweb;

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public String getClass_title() {
        return class_title;
    }

    public void setClass_title(String class_title) {
        this.class_title = class_title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFj_drss() {
        return fj_drss;
    }

    public void setFj_drss(String fj_drss) {
        this.fj_drss = fj_drss;
    }

    public String getType_lx() {
        return type_lx;
    }

    public void setType_lx(String type_lx) {
        this.type_lx = type_lx;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
}

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getShareweb() {
        return shareweb;
    }

    public void setShareweb(String shareweb) {
        this.shareweb = shareweb;
    }
}
