/*
 * Holds one record of an item already bought as a flat set of twelve string fields, each with a
 * plain getter and setter. Nothing is computed, validated or converted. Every setter stores its
 * argument as given, null included, and every getter returns it unchanged. The accessors can be
 * called in any order, and a field that was never set reads back as null.
 */
package com.galtavia.yingpu.bean.chongzhiBean;

public class CZAlreadyBuyListBean {

    /**
     * order_sn : 订单编号
     * user_id : 用户表的ID
     * a_id : 课程ID
     * leixing : 类型
     * buy_price : 购买价
     * mark_buy_price : 原价
     * a_title : aid对应的标题
     */

    private String order_id;
    private String order_sn;
    private String user_id;
    private String a_id;
    private String leixing;
    /**
     * Prices are held as text. Code that sums buy_price or compares it with mark_buy_price must
     * first parse both and handle null or non-numeric values itself.
     */
    private String buy_price;
    private String fukuan_time;
    private String pay_style;
    private String mark_buy_price;
    private String a_title;
    private String a_pic;
    private String big_pic;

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

    public String getMark_buy_price() {
        return mark_buy_price;
    }

    public void setMark_buy_price(String mark_buy_price) {
        this.mark_buy_price = mark_buy_price;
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

    public String getBig_pic() {
        return big_pic;
    }

    public void setBig_pic(String big_pic) {
        this.big_pic = big_pic;
    }
}
