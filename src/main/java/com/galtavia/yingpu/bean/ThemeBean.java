package com.galtavia.yingpu.bean;

/**
 * Holds six text values for one item, each a private String behind a plain getter and setter; all
 * are null until set, and none is checked.
 */
public class ThemeBean {
    private String a_id;
    private String a_title;
    private String a_pic;
    private String big_pic;
    private String a_content;
    /**
     * ThemeDetailBean also has a yiting_num field, but the two classes share no code, so a caller
     * that shows both must keep the values in step itself.
     */
    private String yiting_num;

    public String getYiting_num() {
        return yiting_num;
    }

    public void setYiting_num(String yiting_num) {
        this.yiting_num = yiting_num;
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
