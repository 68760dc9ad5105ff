/*
 * Holds one ad record as twenty String fields named after the keys they carry. Only some fields
 * can be read back. ad_id, type_id, sort, fujian, miaoshu, createtime and updatetime have setters
 * but no getters. buy_price has a getter but no setter.
 */
package com.galtavia.yingpu.bean;

public class AdBean {
    private String ad_id;
    private String type_id;
    private String sort;
    private String title;
    private String pic;
    private String fujian;
    private String url;
    private String miaoshu;
    private String createtime;
    private String weburl;
    private String share_weburl;
    private String type_lx;
    private String updatetime;
    /**
     * These flag-like fields are text like every other field, so any check on them compares
     * strings rather than booleans.
     */
    private String only_buy;
    private String zb_state;
    private String a_id;
    private String class_title;
    private String master_url;
    private String if_buy;
    /**
     * With no setter, only code that writes fields directly can fill this field; otherwise
     * getBuy_price returns null.
     */
    private String buy_price;

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setFujian(String fujian) {
        this.fujian = fujian;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getShare_weburl() {
        return share_weburl;
    }

    public void setShare_weburl(String share_weburl) {
        this.share_weburl = share_weburl;
    }

    public String getType_lx() {
        return type_lx;
    }

    public void setType_lx(String type_lx) {
        this.type_lx = type_lx;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getOnly_buy() {
        return only_buy;
    }

    public void setOnly_buy(String only_buy) {
        this.only_buy = only_buy;
    }

    public String getZb_state() {
        return zb_state;
    }

    public void setZb_state(String zb_state) {
        this.zb_state = zb_state;
    }

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getClass_title() {
        return class_title;
    }

    public void setClass_title(String class_title) {
        this.class_title = class_title;
    }

    public String getMaster_url() {
        return master_url;
    }

    public void setMaster_url(String master_url) {
        this.master_url = master_url;
    }

    public String getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
    }

    public String getBuy_price() {
        return buy_price;
    }
}
