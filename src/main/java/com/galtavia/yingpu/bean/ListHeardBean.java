/*
 * Holds one entry with cid, class_title, class_pic and is_column readable. sort and pid can only
 * be set.
 */
package com.galtavia.yingpu.bean;

public class ListHeardBean {
    private String cid;
    private String sort;
    private String class_title;
    private String class_pic;
    private String pid;
    /**
     * is_column is a String, so any flag check compares its text.
     */
    private String is_column;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getClass_title() {
        return class_title;
    }

    public void setClass_title(String class_title) {
        this.class_title = class_title;
    }

    public String getClass_pic() {
        return class_pic;
    }

    public void setClass_pic(String class_pic) {
        this.class_pic = class_pic;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIs_column() {
        return is_column;
    }

    public void setIs_column(String is_column) {
        this.is_column = is_column;
    }
}
