/*
 * Holds the fields of a version-update record as text, with a getter and a setter for every field
 * and no logic.
 */
package com.galtavia.yingpu.bean;

public class VersionUpdateBean {
    /**
     * version_no and version are two distinct fields, and this class never compares or converts
     * them, so any version ordering is up to the caller.
     */
    private String version_no;
    private String url;
    /**
     * is_must is a flag kept as a String, so the caller decides which value means required.
     */
    private String is_must;
    private String intro;
    private String version;
    /**
     * size is text, with no unit handling or number parsing here.
     */
    private String size;

    public String getVersion_no() {
        return version_no;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIs_must() {
        return is_must;
    }

    public void setIs_must(String is_must) {
        this.is_must = is_must;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
