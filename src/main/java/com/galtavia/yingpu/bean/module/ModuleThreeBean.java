/*
 * Holds one flat entry with 24 fields, read and written through plain getters and setters that
 * store values as given. Its fields match ModuleInfo.DataBean except that it has no weburl. Like
 * that class, it has no is_new or count, which the ModuleAcllInfo element types carry.
 */
package com.galtavia.yingpu.bean.module;

/**
 * Top-level class with only the implicit no-argument constructor. Nothing here converts from
 * ModuleInfo.DataBean or the ModuleAcllInfo element types, so any copy between them is done field
 * by field by the caller.
 */
public class ModuleThreeBean {
    private String a_id;
    private String cids;
    private String a_title;
    private String type_lx;
    private String a_pic;
    /**
     * a_note is null until setA_note is called; its accessors sit at the end of the class.
     */
    private String a_note;
    private String fj_drss;
    private String read_num;
    private String shoucang_num;
    private String is_shareweixin;
    private String buy_price;
    private String only_buy;
    private String tag;
    private String createtime;
    private String leixing;
    private String class_title;
    private String unlock;
    /**
     * file_type and if_buy are ints defaulting to 0; every other field is a String defaulting to
     * null.
     */
    private int file_type;
    private int if_buy;
    /**
     * The teacher_ fields and kc_total are independent Strings with no cross-checks between them.
     */
    private String teacher_id;
    private String teacher_name;
    private String teacher_zhiwei;
    private String kc_total;
    private String share_weburl;

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getCids() {
        return cids;
    }

    public void setCids(String cids) {
        this.cids = cids;
    }

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public String getType_lx() {
        return type_lx;
    }

    public void setType_lx(String type_lx) {
        this.type_lx = type_lx;
    }

    public String getA_pic() {
        return a_pic;
    }

    public void setA_pic(String a_pic) {
        this.a_pic = a_pic;
    }

    public String getFj_drss() {
        return fj_drss;
    }

    public void setFj_drss(String fj_drss) {
        this.fj_drss = fj_drss;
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

    public String getIs_shareweixin() {
        return is_shareweixin;
    }

    public void setIs_shareweixin(String is_shareweixin) {
        this.is_shareweixin = is_shareweixin;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getOnly_buy() {
        return only_buy;
    }

    public void setOnly_buy(String only_buy) {
        this.only_buy = only_buy;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getClass_title() {
        return class_title;
    }

    public void setClass_title(String class_title) {
        this.class_title = class_title;
    }

    public String getUnlock() {
        return unlock;
    }

    public void setUnlock(String unlock) {
        this.unlock = unlock;
    }

    public int getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(int if_buy) {
        this.if_buy = if_buy;
    }

    public int getFile_type() {
        return file_type;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    /**
     * Returns share_weburl unchanged. With no weburl field in this class, nothing else holds a
     * second value for it.
     */
    public String getShare_weburl() {
        return share_weburl;
    }

    public void setShare_weburl(String share_weburl) {
        this.share_weburl = share_weburl;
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

    public String getTeacher_zhiwei() {
        return teacher_zhiwei;
    }

    public void setTeacher_zhiwei(String teacher_zhiwei) {
        this.teacher_zhiwei = teacher_zhiwei;
    }

    public String getKc_total() {
        return kc_total;
    }

    public void setKc_total(String kc_total) {
        this.kc_total = kc_total;
    }

    public String getA_note() {
        return a_note;
    }

    /**
     * Stores the given String as is, including null or empty text.
     */
    public void setA_note(String a_note) {
        this.a_note = a_note;
    }
}
