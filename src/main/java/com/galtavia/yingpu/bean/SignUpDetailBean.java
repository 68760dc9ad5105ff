/*
 * Carries eight text values for one entry, each in a private String field behind a getter and
 * setter that store and return it unchanged. Nothing is validated, so any field may be null until
 * it is set.
 */
package com.galtavia.yingpu.bean;

public class SignUpDetailBean {
    private String info_title;
    private String info_time;
    private String info_drss;
    private String info_url;
    /**
     * info_state is free text, and no set of allowed values is enforced here.
     */
    private String info_state;
    private String code_pic;
    /**
     * yuyue_code and yuyue_id are separate fields with separate setters, and setting one never
     * fills or checks the other.
     */
    private String yuyue_code;
    private String yuyue_id;

    public String getYuyue_id() {
        return yuyue_id;
    }

    public void setYuyue_id(String yuyue_id) {
        this.yuyue_id = yuyue_id;
    }

    public String getYuyue_code() {
        return yuyue_code;
    }

    public void setYuyue_code(String yuyue_code) {
        this.yuyue_code = yuyue_code;
    }

    public String getCode_pic() {
        return code_pic;
    }

    public void setCode_pic(String code_pic) {
        this.code_pic = code_pic;
    }

    public String getInfo_title() {
        return info_title;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }

    public String getInfo_time() {
        return info_time;
    }

    public void setInfo_time(String info_time) {
        this.info_time = info_time;
    }

    public String getInfo_drss() {
        return info_drss;
    }

    public void setInfo_drss(String info_drss) {
        this.info_drss = info_drss;
    }

    public String getInfo_url() {
        return info_url;
    }

    public void setInfo_url(String info_url) {
        this.info_url = info_url;
    }

    public String getInfo_state() {
        return info_state;
    }

    public void setInfo_state(String info_state) {
        this.info_state = info_state;
    }
}
