/*
 * Holds one list record as twenty-one String fields plus one boolean. Each field has its own
 * getter and setter that store and return the value unchanged, with no validation, conversion or
 * derived value. No constructor is declared, so the implicit no-argument constructor builds an
 * empty instance that callers fill field by field. Until a setter runs, each String reads as null
 * and isSelect reads as false. Nothing is synchronized, so an instance shared across threads needs
 * outside locking.
 */
package com.galtavia.yingpu.bean;

public class InternationalListBean {

    private String gj_id;
    private String cid;
    private String a_pic;
    private String a_title;
    private String class_title;
    /**
     * read_num and shoucang_num hold counts as text, and the bean never parses them. A caller
     * doing arithmetic must parse them and handle null first, since Integer.parseInt(null) throws
     * NumberFormatException.
     */
    private String read_num;
    private String shoucang_num;
    private String description;
    private String fj_drss;
    private String type_lx;
    private String big_pic;
    private String c_name;
    private String is_shareweixin;
    private String unlock;
    private String only_buy;
    private String is_new;
    private String createtime;
    private String shareweb;
    /**
     * if_buy, buy_price and if_shoucang are Strings, not booleans or numbers. A check against them
     * must compare text with equals rather than ==, and must guard against null when the value was
     * never set.
     */
    private String if_buy;
    private String buy_price;
    private String if_shoucang;
    /**
     * This is the only non-String field. As a primitive it can never be null, and it starts as
     * false.
     */
    private boolean isSelect;

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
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

    public String getGj_id() {
        return gj_id;
    }

    public void setGj_id(String gj_id) {
        this.gj_id = gj_id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getA_pic() {
        return a_pic;
    }

    public void setA_pic(String a_pic) {
        this.a_pic = a_pic;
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

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public String getClass_title() {
        return class_title;
    }

    public void setClass_title(String class_title) {
        this.class_title = class_title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFj_drss() {
        return fj_drss;
    }

    public void setFj_drss(String fj_drss) {
        this.fj_drss = fj_drss;
    }

    public String getType_lx() {
        return type_lx;
    }

    public void setType_lx(String type_lx) {
        this.type_lx = type_lx;
    }

    public String getIs_shareweixin() {
        return is_shareweixin;
    }

    public void setIs_shareweixin(String is_shareweixin) {
        this.is_shareweixin = is_shareweixin;
    }

    public String getUnlock() {
        return unlock;
    }

    public void setUnlock(String unlock) {
        this.unlock = unlock;
    }

    public String getOnly_buy() {
        return only_buy;
    }

    public void setOnly_buy(String only_buy) {
        this.only_buy = only_buy;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getShareweb() {
        return shareweb;
    }

    public void setShareweb(String shareweb) {
        this.shareweb = shareweb;
    }

    public String getBig_pic() {
        return big_pic;
    }

    public void setBig_pic(String big_pic) {
        this.big_pic = big_pic;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    /**
     * The pair isSelect/setSelect names a JavaBeans property called select, while the field itself
     * is isSelect. Mapping through accessors and mapping through fields therefore see different
     * names.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
