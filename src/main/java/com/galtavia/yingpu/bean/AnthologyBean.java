/*
 * Plain holder for one entry's fields, with getters and setters and no other logic; every field is
 * a String except sort, which is an int.
 */
package com.galtavia.yingpu.bean;

public class AnthologyBean {
    private String mulu_id;
    private String mulu_title;
    private String mulu_fujian;
    private String mulu_content;
    private String mulu_shichang;
    /**
     * Because this is an int, an instance that never had it set reports 0 rather than null, and a
     * caller cannot tell an unset sort from an explicit 0.
     */
    private int sort;
    private String weburl;

    /**
     * Getter and setter pairs do no checks, so null or empty strings are stored and returned as
     * given.
     */
    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getMulu_shichang() {
        return mulu_shichang;
    }

    public void setMulu_shichang(String mulu_shichang) {
        this.mulu_shichang = mulu_shichang;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getMulu_id() {
        return mulu_id;
    }

    public void setMulu_id(String mulu_id) {
        this.mulu_id = mulu_id;
    }

    public String getMulu_title() {
        return mulu_title;
    }

    public void setMulu_title(String mulu_title) {
        this.mulu_title = mulu_title;
    }

    public String getMulu_fujian() {
        return mulu_fujian;
    }

    public void setMulu_fujian(String mulu_fujian) {
        this.mulu_fujian = mulu_fujian;
    }

    public String getMulu_content() {
        return mulu_content;
    }

    public void setMulu_content(String mulu_content) {
        this.mulu_content = mulu_content;
    }
}
