/*
 * Mutable holder for three String fields, each read and written through a plain getter and setter
 * with no validation; all three are null until set.
 */
package com.galtavia.yingpu.bean;

public class BiJiListBean {
    private String bj_id;

    private String bj_title;
    private String bj_content;

    public String getBj_id() {
        return bj_id;
    }

    public void setBj_id(String bj_id) {
        this.bj_id = bj_id;
    }

    public String getBj_title() {
        return bj_title;
    }

    public void setBj_title(String bj_title) {
        this.bj_title = bj_title;
    }

    public String getBj_content() {
        return bj_content;
    }

    public void setBj_content(String bj_content) {
        this.bj_content = bj_content;
    }
}
