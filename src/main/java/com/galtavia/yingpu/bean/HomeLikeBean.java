/*
 * Mutable holder for fourteen String fields, read and replaced through getters and setters that
 * store exactly what they receive. No logic combines fields, so callers decide how the text values
 * relate.
 */
package com.galtavia.yingpu.bean;

public class HomeLikeBean {
    private String a_id;
    private String cid;
    private String a_title;
    private String type_lx;
    private String a_pic;
    private String fj_drss;
    private String description;
    /**
     * read_num and shoucang_num are text. Parse them before any numeric comparison, since String
     * ordering ranks "9" above "10".
     */
    private String read_num;
    private String shoucang_num;
    /**
     * is_shareweixin, only_buy, unlock and if_buy are Strings rather than booleans. Each may be
     * null, empty or any other text, and tests against them must match the exact string given.
     */
    private String is_shareweixin;
    private String only_buy;
    private String unlock;
    /**
     * buy_price keeps its text form, so "1.50" and "1.5" stay distinct strings and no arithmetic
     * happens here.
     */
    private String buy_price;
    private String if_buy;

    /**
     * The if_buy accessors sit first, out of field order; this has no effect on behaviour.
     */
    public String getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
    }

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getOnly_buy() {
        return only_buy;
    }

    public void setOnly_buy(String only_buy) {
        this.only_buy = only_buy;
    }

    public String getUnlock() {
        return unlock;
    }

    public void setUnlock(String unlock) {
        this.unlock = unlock;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }
}
