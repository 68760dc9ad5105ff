/*
 * Holds one record as six String fields, each with a getter and setter that store and return the
 * value unchanged. The implicit constructor leaves all six null until they are set, and no
 * validation or conversion takes place.
 */
package com.galtavia.yingpu.bean;

public class MyLookBean {

    private String ml_id;
    private String cid;
    private String a_title;
    private String class_title;
    /**
     * create_time is plain text, so any date parsing or ordering of records by it happens outside
     * this class.
     */
    private String create_time;
    private String url;

    public String getMl_id() {
        return ml_id;
    }

    public void setMl_id(String ml_id) {
        this.ml_id = ml_id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
