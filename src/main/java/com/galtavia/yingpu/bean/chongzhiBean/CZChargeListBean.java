/*
 * Holds one charge record as ten string fields, each with a plain getter and setter that store and
 * return the value unchanged. No field is parsed, checked or derived from another, so an unset
 * field reads as null.
 */
package com.galtavia.yingpu.bean.chongzhiBean;

public class CZChargeListBean {

    private String order_id;
    private String order_sn;
    private String user_id;
    /**
     * Like every field here, buy_price is a string rather than a number type.
     */
    private String buy_price;
    private String fukuan_time;
    private String pay_style;
    /**
     * desc is free text stored as given, with no limit on its length or content.
     */
    private String desc;
    /**
     * The three mark_buy_price fields are independent strings. The bean neither orders them nor
     * requires any of them to be set, so readers must parse each one and cope with null
     * themselves.
     */
    private String mark_buy_price;
    private String mark_buy_price2;
    private String mark_buy_price3;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getFukuan_time() {
        return fukuan_time;
    }

    public void setFukuan_time(String fukuan_time) {
        this.fukuan_time = fukuan_time;
    }

    public String getPay_style() {
        return pay_style;
    }

    public void setPay_style(String pay_style) {
        this.pay_style = pay_style;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMark_buy_price() {
        return mark_buy_price;
    }

    public void setMark_buy_price(String mark_buy_price) {
        this.mark_buy_price = mark_buy_price;
    }

    public String getMark_buy_price2() {
        return mark_buy_price2;
    }

    public void setMark_buy_price2(String mark_buy_price2) {
        this.mark_buy_price2 = mark_buy_price2;
    }

    public String getMark_buy_price3() {
        return mark_buy_price3;
    }

    public void setMark_buy_price3(String mark_buy_price3) {
        this.mark_buy_price3 = mark_buy_price3;
    }
}
