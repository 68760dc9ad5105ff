/*
 * Mutable holder for four String fields with plain accessors and no logic; each is null until set.
 */
package com.galtavia.yingpu.bean;

public class ClassLiftBean {
    private String cid;
    private String pid;
    private String class_title;
    /**
     * Kept as a String like the other fields, so any numeric use needs parsing by the caller,
     * which must also cope with null.
     */
    private String yiting_num;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getClass_title() {
        return class_title;
    }

    public void setClass_title(String class_title) {
        this.class_title = class_title;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getYiting_num() {
        return yiting_num;
    }

    public void setYiting_num(String yiting_num) {
        this.yiting_num = yiting_num;
    }
}
