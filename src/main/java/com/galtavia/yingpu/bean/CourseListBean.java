/*
 * Mutable holder for thirteen String fields with paired getters and setters that pass values
 * through unchanged. All fields start as null, and no method derives or checks one field from
 * another.
 */
package com.galtavia.yingpu.bean;

public class CourseListBean {
    private String kc_id;
    private String xueyuan_id;
    private String teacher_id;
    /**
     * teacher_id and teacher_name are set independently, so nothing keeps a name consistent with
     * its id.
     */
    private String teacher_name;
    private String kc_title;
    private String kc_pic;
    private String kc_fujian;
    /**
     * read_num and shoucang_num are Strings. Callers that need numbers must parse them and decide
     * what null or empty text means.
     */
    private String read_num;
    private String shoucang_num;
    private String type_lx;
    private String big_pic;
    /**
     * if_shoucang and if_buy hold raw text rather than booleans. A test must compare against the
     * exact string the source supplies, and null is possible when the field was never set.
     */
    private String if_shoucang;
    private String if_buy;

    public String getKc_id() {
        return kc_id;
    }

    public void setKc_id(String kc_id) {
        this.kc_id = kc_id;
    }

    public String getXueyuan_id() {
        return xueyuan_id;
    }

    public void setXueyuan_id(String xueyuan_id) {
        this.xueyuan_id = xueyuan_id;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getKc_title() {
        return kc_title;
    }

    public void setKc_title(String kc_title) {
        this.kc_title = kc_title;
    }

    public String getKc_pic() {
        return kc_pic;
    }

    public void setKc_pic(String kc_pic) {
        this.kc_pic = kc_pic;
    }

    public String getKc_fujian() {
        return kc_fujian;
    }

    public void setKc_fujian(String kc_fujian) {
        this.kc_fujian = kc_fujian;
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

    public String getType_lx() {
        return type_lx;
    }

    public void setType_lx(String type_lx) {
        this.type_lx = type_lx;
    }

    public String getBig_pic() {
        return big_pic;
    }

    public void setBig_pic(String big_pic) {
        this.big_pic = big_pic;
    }

    public String getIf_shoucang() {
        return if_shoucang;
    }

    public void setIf_shoucang(String if_shoucang) {
        this.if_shoucang = if_shoucang;
    }

    public String getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
    }
}
