/*
 * Pairs two String fields, imgurl and name, each with a plain getter and setter and no checks.
 */
package com.galtavia.yingpu.bean;

public class BadgeBean {
    private String imgurl;
    private String name;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
