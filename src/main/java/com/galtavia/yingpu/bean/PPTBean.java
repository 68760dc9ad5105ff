/*
 * Holds an image's title and URL as two text fields, with no checks on either value.
 */
package com.galtavia.yingpu.bean;

public class PPTBean {
    private String image_title;
    private String image_url;

    public void setImage_title(String image_title) {
        this.image_title = image_title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
