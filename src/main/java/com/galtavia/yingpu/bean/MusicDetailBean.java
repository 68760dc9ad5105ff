/*
 * Holds one detail record: texts, images, teacher fields, counters, a web link and a nested list
 * of AnthologyBean entries. Every field has both a getter and a setter. Most fields are Strings.
 * if_shoucang is a nullable Integer, and anthologyBean is a List kept by reference.
 */
package com.galtavia.yingpu.bean;

import java.util.List;

public class MusicDetailBean {
    private String a_id;
    private String a_title;
    private String big_pic;
    private String a_pic;
    private String teacher_name;
    private String teacher_pic;
    private String createtime;
    private String a_content;
    /**
     * read_num and shoucang_num are text counts, so a value such as "5" must be parsed before any
     * arithmetic.
     */
    private String read_num;
    private String shoucang_num;
    /**
     * Boxed Integer, null until set. Unboxing null, as in bean.getIf_shoucang() == 1, throws
     * NullPointerException. Integer.valueOf(1).equals(bean.getIf_shoucang()) handles the null
     * case.
     */
    private Integer if_shoucang;
    private String weburl;
    /**
     * The same list reference is stored and returned, so changing the list the getter returns
     * changes this bean. It stays null until set.
     */
    private List<AnthologyBean> anthologyBean;

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public String getBig_pic() {
        return big_pic;
    }

    public void setBig_pic(String big_pic) {
        this.big_pic = big_pic;
    }

    public String getA_pic() {
        return a_pic;
    }

    public void setA_pic(String a_pic) {
        this.a_pic = a_pic;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_pic() {
        return teacher_pic;
    }

    public void setTeacher_pic(String teacher_pic) {
        this.teacher_pic = teacher_pic;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getA_content() {
        return a_content;
    }

    public void setA_content(String a_content) {
        this.a_content = a_content;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getShoucang_num() {
        return shoucang_num;
    }

    public void setShoucang_num(String shoucang_num) {
        this.shoucang_num = shoucang_num;
    }

    public Integer getIf_shoucang() {
        return if_shoucang;
    }

    public void setIf_shoucang(Integer if_shoucang) {
        this.if_shoucang = if_shoucang;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public List<AnthologyBean> getAnthologyBean() {
        return anthologyBean;
    }

    public void setAnthologyBean(List<AnthologyBean> anthologyBean) {
        this.anthologyBean = anthologyBean;
    }
}
