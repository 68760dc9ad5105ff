/*
 * Models one child filter option as four string fields with plain getters and setters.
 */
package com.galtavia.yingpu.bean.zhuanlanBean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written by Java serialization, and since every
 * field is a String the whole bean can be written.
 */
public class ZhuanLanSiftSonBean implements Serializable{

    private String sift_id;
    private String sift_pid;
    private String a_title;
    private String level;

    public String getSift_id() {
        return sift_id;
    }

    public void setSift_id(String sift_id) {
        this.sift_id = sift_id;
    }

    public String getSift_pid() {
        return sift_pid;
    }

    public void setSift_pid(String sift_pid) {
        this.sift_pid = sift_pid;
    }

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
