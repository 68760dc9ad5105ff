/*
 * Mutable data holder for twenty String fields, each exposed through a getter and setter that
 * store and return the value unchanged. There is no declared constructor, validation or
 * conversion, so every field starts as null and stays null until something sets it. No method
 * reads one field to derive another. Any combination of values, including contradictory ones, is
 * kept exactly as given.
 */
package com.galtavia.yingpu.bean;

public class CollectListBean {
    /**
     * id and a_id are separate fields and nothing here ties them together, so setting one leaves
     * the other unchanged.
     */
    private String id;
    private String user_id;
    private String a_id;
    private String leixing;
    private String type;
    private String createtime;
    private String a_title;
    private String a_pic;
    private String description;
    /**
     * read_num and shoucang_num are text, not numbers. Comparing two instances by them with String
     * ordering puts "100" before "99", so parse them before comparing or summing.
     */
    private String read_num;
    private String shoucang_num;
    private String zuozhe;
    private String unlock;
    private String only_buy;
    private String is_shareweixin;
    private String web_url;
    /**
     * buy_price is kept as the exact text given, so no rounding or formatting happens in this
     * class; a null here means it was never set.
     */
    private String buy_price;
    private String if_buy;
    private String if_shoucang;
    private String fj_drss;

    /**
     * The accessors for the last few fields come first and the rest follow field order; this order
     * has no effect on behaviour.
     */
    public String getFj_drss() {
        return fj_drss;
    }

    public void setFj_drss(String fj_drss) {
        this.fj_drss = fj_drss;
    }

    public String getIf_shoucang() {
        return if_shoucang;
    }

    public void setIf_shoucang(String if_shoucang) {
        this.if_shoucang = if_shoucang;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    public String getZuozhe() {
        return zuozhe;
    }

    public void setZuozhe(String zuozhe) {
        this.zuozhe = zuozhe;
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

    public String getIs_shareweixin() {
        return is_shareweixin;
    }

    public void setIs_shareweixin(String is_shareweixin) {
        this.is_shareweixin = is_shareweixin;
    }
}
