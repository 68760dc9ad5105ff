/*
 * Holds one record as ten string fields, each with a plain getter and setter that store and return
 * the value unchanged. The bean does no parsing or validation, and an unset field reads back as
 * null.
 */
package com.galtavia.yingpu.bean.chongzhiBean;

public class CZSvipBuyListBean {

    private String order_id;
    private String order_sn;
    private String user_id;
    /**
     * Price and time values stay strings, and converting them is left to the caller.
     */
    private String buy_price;
    private String fukuan_time;
    private String pay_style;
    /**
     * user_tel is stored exactly as passed, with no check on format or length.
     */
    private String user_tel;
    private String desc;
    private String mark_buy_price;
    /**
     * status is a string, not an enum, so any value is accepted. Callers must compare it by
     * content, for example with equals rather than ==.
     */
    private String status;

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

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
