/*
 * Carries one entry of a column's list: ids for the column, parent and category, a title, a
 * picture and four sift fields, all stored as strings. Every accessor is a plain read or write of
 * its field, so any value never set stays null.
 */
package com.galtavia.yingpu.bean.zhuanlanBean;

public class ZhuanLanListBean {


    /**
     * col_id : 5
     * pid : 46
     * cat_id : 430
     * a_title : 为什么练习钢琴，要从孩子开始抓起？
     * a_pic :
     * sift_type1 :
     * sift_type2 :
     * sift_type3 :
     * sift_name :
     */

    private String col_id;
    /**
     * Ids are strings, so the sample values col_id 5, pid 46 and cat_id 430 compare by text, and
     * "46" and "046" count as different.
     */
    private String pid;
    private String cat_id;
    private String a_title;
    private String a_pic;
    /**
     * The three numbered sift types and sift_name are independent fields; nothing here ties them
     * together or checks that they agree.
     */
    private String sift_type1;
    private String sift_type2;
    private String sift_type3;
    private String sift_name;

    public String getCol_id() {
        return col_id;
    }

    public void setCol_id(String col_id) {
        this.col_id = col_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public String getA_pic() {
        return a_pic;
    }

    public void setA_pic(String a_pic) {
        this.a_pic = a_pic;
    }

    public String getSift_type1() {
        return sift_type1;
    }

    public void setSift_type1(String sift_type1) {
        this.sift_type1 = sift_type1;
    }

    public String getSift_type2() {
        return sift_type2;
    }

    public void setSift_type2(String sift_type2) {
        this.sift_type2 = sift_type2;
    }

    public String getSift_type3() {
        return sift_type3;
    }

    public void setSift_type3(String sift_type3) {
        this.sift_type3 = sift_type3;
    }

    public String getSift_name() {
        return sift_name;
    }

    public void setSift_name(String sift_name) {
        this.sift_name = sift_name;
    }
}
