/*
 * Holds one order record as plain fields with accessors and no logic; every field is text except
 * order_id, and each value stays null until its setter runs.
 */
package com.galtavia.yingpu.bean;

public class OrderBean {
    private String user_id;
    /**
     * Boxed Integer rather than int, so an order with no id reads back as null, and unboxing that
     * null into an int throws NullPointerException.
     */
    private Integer order_id;
    private String a_title;
    /**
     * The price is kept as a String, so it must be parsed before any arithmetic or comparison, and
     * a value such as "12.50" comes back exactly as it was set.
     */
    private String buy_price;
    private String order_sn;
    /**
     * Kept as unparsed text; this class does no date formatting or validation.
     */
    private String time;
    private String user_name;
    private String user_tel;
    private String user_head;
    /**
     * use_jifen is also text, so nothing here checks that it is a number.
     */
    private String use_jifen;
    private String order_lx;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public Integer getOrder_id() {
        return order_id;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUse_jifen() {
        return use_jifen;
    }

    public void setUse_jifen(String use_jifen) {
        this.use_jifen = use_jifen;
    }

    public void setOrder_lx(String order_lx) {
        this.order_lx = order_lx;
    }
}
