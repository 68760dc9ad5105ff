/*
 * Holds six text values for one list entry, each in a private String field with a plain getter and
 * setter; all start null, and nothing is checked or converted.
 */
package com.galtavia.yingpu.bean;

/**
 * 用户签到列表
 */

public class SignUpListBean {
    private String yuyue_id;
    private String info_id;
    /**
     * createtime stays a raw string, so sorting or comparing entries by it needs parsing by the
     * caller.
     */
    private String createtime;
    private String info_title;
    private String info_pic;
    /**
     * As in SignUpDetailBean, info_state here is unchecked text.
     */
    private String info_state;

    public String getYuyue_id() {
        return yuyue_id;
    }

    public void setYuyue_id(String yuyue_id) {
        this.yuyue_id = yuyue_id;
    }

    public String getInfo_id() {
        return info_id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getInfo_title() {
        return info_title;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }

    public String getInfo_pic() {
        return info_pic;
    }

    public void setInfo_pic(String info_pic) {
        this.info_pic = info_pic;
    }

    public String getInfo_state() {
        return info_state;
    }

    public void setInfo_state(String info_state) {
        this.info_state = info_state;
    }
}
