/*
 * Holds one message entry: the ten string fields of a message record plus extra fields for
 * xunzhangTitle, a CZChargeListBean, huodongWebUrl, shixun_aid, shixun_cid and a LiveListBean.
 * Each field has a setter, while id, type, user_id, update_time and is_read have no getter, so
 * only style, other_id, title, content, create_time and the extra fields can be read back. Setters
 * store what they are given, so an entry can be filled in step by step.
 */
package com.galtavia.yingpu.bean.myMessageBean;

import com.galtavia.yingpu.bean.LiveListBean;
import com.galtavia.yingpu.bean.chongzhiBean.CZChargeListBean;

public class MessageListBean {
    private String id;
    private String type;
    private String style;
    private String other_id;
    private String user_id;
    private String title;
    private String content;
    private String create_time;
    private String update_time;
    private String is_read;
    private String xunzhangTitle;
    /**
     * Stored by reference without copying, so later changes to the passed CZChargeListBean show
     * through this entry; null when not set.
     */
    private CZChargeListBean czChargeListBean;
    private String huodongWebUrl;
    private String shixun_aid;
    private String shixun_cid;
    /**
     * Stored by reference like czChargeListBean, and null unless setLiveListBean was called or
     * outside code filled it.
     */
    private LiveListBean liveListBean;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getOther_id() {
        return other_id;
    }

    public void setOther_id(String other_id) {
        this.other_id = other_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getXunzhangTitle() {
        return xunzhangTitle;
    }

    public void setXunzhangTitle(String xunzhangTitle) {
        this.xunzhangTitle = xunzhangTitle;
    }

    public CZChargeListBean getCzChargeListBean() {
        return czChargeListBean;
    }

    public void setCzChargeListBean(CZChargeListBean czChargeListBean) {
        this.czChargeListBean = czChargeListBean;
    }

    public String getHuodongWebUrl() {
        return huodongWebUrl;
    }

    public void setHuodongWebUrl(String huodongWebUrl) {
        this.huodongWebUrl = huodongWebUrl;
    }

    public String getShixun_aid() {
        return shixun_aid;
    }

    public void setShixun_aid(String shixun_aid) {
        this.shixun_aid = shixun_aid;
    }

    public String getShixun_cid() {
        return shixun_cid;
    }

    public void setShixun_cid(String shixun_cid) {
        this.shixun_cid = shixun_cid;
    }

    public LiveListBean getLiveListBean() {
        return liveListBean;
    }

    public void setLiveListBean(LiveListBean liveListBean) {
        this.liveListBean = liveListBean;
    }
}
