/*
 * Holds one search result row as nineteen text fields with accessors and no logic. Flags, prices
 * and URLs are all kept as Strings, so the caller must parse or interpret each one, and any field
 * that was never set reads back as null.
 */
package com.galtavia.yingpu.bean;

public class SearchListBean {
    private String a_id;
    private String a_title;
    private String createtime;
    /**
     * type_lx and leixing are separate fields, and setting one never changes the other.
     */
    private String type_lx;
    private String a_pic;
    /**
     * The price is kept as text, so "9.90" stays "9.90", with no rounding or numeric validation.
     */
    private String buy_price;
    /**
     * is_shareweixin, only_buy, is_new, unlock and if_buy are flags stored as Strings rather than
     * booleans, so this class does not define which values mean yes.
     */
    private String is_shareweixin;
    private String only_buy;
    private String leixing;
    private String class_title;
    /**
     * weburl, shareweb and peixun_weburl are three independent link fields; none is derived from
     * another, and none is checked for form.
     */
    private String weburl;
    private String is_new;
    private String unlock;
    private String if_buy;
    private String shareweb;
    /**
     * zb_state and zb_statems are stored separately, and nothing here keeps the two in step.
     */
    private String zb_state;
    private String zb_statems;
    private String peixun_weburl;
    /**
     * weixin_share is independent of is_shareweixin, so setting one leaves the other untouched.
     */
    private String weixin_share;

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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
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

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getUnlock() {
        return unlock;
    }

    public void setUnlock(String unlock) {
        this.unlock = unlock;
    }

    public String getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
    }

    public String getShareweb() {
        return shareweb;
    }

    public void setShareweb(String shareweb) {
        this.shareweb = shareweb;
    }

    public String getZb_state() {
        return zb_state;
    }

    public void setZb_state(String zb_state) {
        this.zb_state = zb_state;
    }

    public void setZb_statems(String zb_statems) {
        this.zb_statems = zb_statems;
    }

    public String getPeixun_weburl() {
        return peixun_weburl;
    }

    public void setPeixun_weburl(String peixun_weburl) {
        this.peixun_weburl = peixun_weburl;
    }

    public String getWeixin_share() {
        return weixin_share;
    }

    public void setWeixin_share(String weixin_share) {
        this.weixin_share = weixin_share;
    }
}
