/*
 * Holds one record as twenty-one String fields, each with a getter and setter that pass the value
 * through unchanged. The implicit no-argument constructor leaves every field null until it is set.
 * There is no validation, no conversion between fields, and no equals or hashCode. Two instances
 * with the same values therefore still compare unequal under the inherited equals.
 */
package com.galtavia.yingpu.bean;

public class LineTrainListBean {

    private String train_id;
    private String cid;
    /**
     * web_url and weburl are independent fields with separate accessors, so writing one leaves the
     * other untouched. Callers reading a link must use whichever one was actually set.
     */
    private String web_url;
    private String train_title;
    /**
     * need_num, yuyue_num and sy_num are text. The bean keeps no relation between them and
     * computes no count, so any comparison needs the caller to parse them.
     */
    private String need_num;
    private String yuyue_num;
    /**
     * start_time and end_time stay unparsed Strings, and no ordering check is made between them.
     */
    private String start_time;
    private String end_time;
    private String city;
    /**
     * price and svip_buy_price are separate String fields, and neither is derived from the other.
     */
    private String price;
    private String train_img;
    private String description;
    private String class_title;
    private String sy_num;
    /**
     * yuyue_time and time_span are also raw text, stored and returned exactly as set.
     */
    private String yuyue_time;
    private String weixin_share;
    private String only_buy;
    private String time_span;
    private String weburl;
    /**
     * if_end is a String, so checks on it compare text with equals and must allow for null.
     */
    private String if_end;
    private String svip_buy_price;

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getTrain_title() {
        return train_title;
    }

    public void setTrain_title(String train_title) {
        this.train_title = train_title;
    }

    public String getTrain_id() {
        return train_id;
    }

    public void setTrain_id(String train_id) {
        this.train_id = train_id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getNeed_num() {
        return need_num;
    }

    public void setNeed_num(String need_num) {
        this.need_num = need_num;
    }

    public String getYuyue_num() {
        return yuyue_num;
    }

    public void setYuyue_num(String yuyue_num) {
        this.yuyue_num = yuyue_num;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTrain_img() {
        return train_img;
    }

    public void setTrain_img(String train_img) {
        this.train_img = train_img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClass_title() {
        return class_title;
    }

    public void setClass_title(String class_title) {
        this.class_title = class_title;
    }



    public String getSy_num() {
        return sy_num;
    }

    public void setSy_num(String sy_num) {
        this.sy_num = sy_num;
    }

    public String getYuyue_time() {
        return yuyue_time;
    }

    public void setYuyue_time(String yuyue_time) {
        this.yuyue_time = yuyue_time;
    }

    public String getWeixin_share() {
        return weixin_share;
    }

    public void setWeixin_share(String weixin_share) {
        this.weixin_share = weixin_share;
    }

    public String getOnly_buy() {
        return only_buy;
    }

    public void setOnly_buy(String only_buy) {
        this.only_buy = only_buy;
    }

    public String getTime_span() {
        return time_span;
    }

    public void setTime_span(String time_span) {
        this.time_span = time_span;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getIf_end() {
        return if_end;
    }

    public void setIf_end(String if_end) {
        this.if_end = if_end;
    }

    public String getSvip_buy_price() {
        return svip_buy_price;
    }

    public void setSvip_buy_price(String svip_buy_price) {
        this.svip_buy_price = svip_buy_price;
    }
}
