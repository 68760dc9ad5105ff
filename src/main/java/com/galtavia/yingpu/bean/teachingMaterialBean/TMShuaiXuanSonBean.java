/*
 * Holds one child filter entry with its own sift_id, a sift_pid, a title and a level, all as
 * Strings that stay null until set.
 */
package com.galtavia.yingpu.bean.teachingMaterialBean;

public class TMShuaiXuanSonBean {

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

    /**
     * Nothing here checks sift_pid against any parent bean's sift_id, so whoever fills the tree
     * keeps the two consistent.
     */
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
