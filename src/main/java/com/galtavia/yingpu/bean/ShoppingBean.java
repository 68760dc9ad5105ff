/*
 * Holds one goods item, with its id, name, price, image and web link, as text fields with
 * accessors only.
 */
package com.galtavia.yingpu.bean;

public class ShoppingBean {
    private String goods_id;
    private String goods_name;
    /**
     * shop_price is text, so a value like "199.00" keeps its format and must be parsed before any
     * sum or comparison.
     */
    private String shop_price;
    /**
     * original_img and web_url are stored as given, and neither is checked as a URL.
     */
    private String original_img;
    private String web_url;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }
}
