/*
 * Mutable holder for twelve String fields with getters and setters that store and return values as
 * given; all fields start as null.
 */
package com.galtavia.yingpu.bean;

public class HomeVideoBean {
    private String a_id;
    private String a_title;
    private String createtime;
    /**
     * shichang is held as text, with no parsing or format check in this class.
     */
    private String shichang;
    private String description;
    private String fj_drss;
    /**
     * read_num, if_shoucang and shoucang_num are set independently. Changing if_shoucang leaves
     * shoucang_num as it was.
     */
    private String read_num;
    private String if_shoucang;
    private String shoucang_num;
    private String c_name;
    /**
     * buy_price and if_buy are plain text. An unset value reads as null, so calls such as equals
     * on the returned value need a null check first.
     */
    private String buy_price;
    private String if_buy;

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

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

    public String getShichang() {
        return shichang;
    }

    public void setShichang(String shichang) {
        this.shichang = shichang;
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

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getIf_shoucang() {
        return if_shoucang;
    }

    public void setIf_shoucang(String if_shoucang) {
        this.if_shoucang = if_shoucang;
    }

    public String getShoucang_num() {
        return shoucang_num;
    }

    public void setShoucang_num(String shoucang_num) {
        this.shoucang_num = shoucang_num;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }
}
