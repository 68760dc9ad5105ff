/*
 * Models a parent filter option that owns a list of child options, forming a two-level tree that a
 * caller walks through getChild_next.
 */
package com.galtavia.yingpu.bean.zhuanlanBean;

import java.util.List;

public class ZhuanLanSiftFatherBean {

    private String sift_id;
    private String a_title;
    private String level;
    /**
     * The getter hands back the stored list reference itself, so a caller's changes to it show up
     * in this bean; it is null until set.
     */
    private List<ZhuanLanSiftSonBean> child_next;

    public String getSift_id() {
        return sift_id;
    }

    public void setSift_id(String sift_id) {
        this.sift_id = sift_id;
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

    public List<ZhuanLanSiftSonBean> getChild_next() {
        return child_next;
    }

    public void setChild_next(List<ZhuanLanSiftSonBean> child_next) {
        this.child_next = child_next;
    }
}
