/*
 * Holds a column header as four plain string fields, each read and written through its own getter
 * and setter with no checks or conversion.
 */
package com.galtavia.yingpu.bean.zhuanlanBean;

public class ZhuanLanHeaderBean {


    /**
     * cid : 3
     * class_title : 钢琴学习
     * class_pic :
     * description : 人是习惯的奴隶，时间一长，越来越懒惰
     */

    private String cid;
    /**
     * Id-like values such as cid 3 are kept as text, so callers must compare them as strings, not
     * numbers.
     */
    private String class_title;
    private String class_pic;
    private String description;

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

    public String getClass_pic() {
        return class_pic;
    }

    public void setClass_pic(String class_pic) {
        this.class_pic = class_pic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
