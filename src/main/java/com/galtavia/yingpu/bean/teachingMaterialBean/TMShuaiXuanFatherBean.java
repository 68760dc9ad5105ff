/*
 * Holds one parent filter entry with its id, title and level, plus a list of child
 * TMShuaiXuanSonBean entries, forming a two-level tree. Every value stays null until a setter
 * fills it.
 */
package com.galtavia.yingpu.bean.teachingMaterialBean;

import java.util.ArrayList;

public class TMShuaiXuanFatherBean {
    private String sift_id;
    private String a_title;
    private String level;
    private ArrayList<TMShuaiXuanSonBean>child_next;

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

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing it changes this bean;
     * it is null if never set.
     */
    public ArrayList<TMShuaiXuanSonBean> getChild_next() {
        return child_next;
    }

    public void setChild_next(ArrayList<TMShuaiXuanSonBean> child_next) {
        this.child_next = child_next;
    }
}
