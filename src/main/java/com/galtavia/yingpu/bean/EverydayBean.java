/*
 * Mutable holder for six String fields, each with a getter and setter that store the value without
 * checking it.
 */
package com.galtavia.yingpu.bean;

public class EverydayBean {
    private String a_id;
    private String a_title;
    private String a_pic;
    private String big_pic;
    private String zuozhe;
    /**
     * a_content is stored as given, with no length limit, trimming or escaping, so any markup in
     * it reaches later readers unchanged.
     */
    private String a_content;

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

    public String getZuozhe() {
        return zuozhe;
    }

    public void setZuozhe(String zuozhe) {
        this.zuozhe = zuozhe;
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

    public String getA_content() {
        return a_content;
    }

    public void setA_content(String a_content) {
        this.a_content = a_content;
    }
}
