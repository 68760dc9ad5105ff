/*
 * Mutable holder for nine String fields with pass-through getters and setters; every field is null
 * until set.
 */
package com.galtavia.yingpu.bean;

public class DayFreshBean {
    private String a_id;
    private String a_title;
    private String a_pic;
    /**
     * leixing and leixing_name are separate fields with no link in this class, so updating one
     * leaves the other as it was.
     */
    private String leixing;
    private String leixing_name;
    /**
     * create_time is plain text that this class neither parses nor checks. Ordering by it compares
     * characters, which matches time order only if every value shares one fixed-width format.
     */
    private String create_time;
    private String shareweb;
    private String type_lx;
    private String fj_drss;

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

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getLeixing_name() {
        return leixing_name;
    }

    public void setLeixing_name(String leixing_name) {
        this.leixing_name = leixing_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getShareweb() {
        return shareweb;
    }

    public void setShareweb(String shareweb) {
        this.shareweb = shareweb;
    }

    public String getType_lx() {
        return type_lx;
    }

    public void setType_lx(String type_lx) {
        this.type_lx = type_lx;
    }

    public String getFj_drss() {
        return fj_drss;
    }

    public void setFj_drss(String fj_drss) {
        this.fj_drss = fj_drss;
    }
}
