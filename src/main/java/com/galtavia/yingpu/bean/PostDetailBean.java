/*
 * Holds one forum post's details as text fields with plain accessors; every field starts as null,
 * and nothing here validates or converts a value.
 */
package com.galtavia.yingpu.bean;

public class PostDetailBean {
    private String forum_id;
    private String user_id;
    private String user_name;
    private String user_head;
    private String user_city;
    private String forum_title;
    private String forum_content;
    /**
     * huifu_num is a count kept as a String, so callers parse it before comparing or adding, and
     * "12" and "012" are stored as different values.
     */
    private String huifu_num;
    /**
     * if_zhiding and if_hot are flags held as text rather than boolean, so the meaning of each
     * string is left to whoever reads them.
     */
    private String if_zhiding;
    private String if_hot;
    /**
     * createtime stays as the raw text it was set to, and no date parsing happens here.
     */
    private String createtime;
    /**
     * reply is a single String, not a list, so any structure inside it is left to the reader.
     */
    private String reply;

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getForum_title() {
        return forum_title;
    }

    public void setForum_title(String forum_title) {
        this.forum_title = forum_title;
    }

    public String getForum_content() {
        return forum_content;
    }

    public void setForum_content(String forum_content) {
        this.forum_content = forum_content;
    }

    public String getHuifu_num() {
        return huifu_num;
    }

    public void setHuifu_num(String huifu_num) {
        this.huifu_num = huifu_num;
    }

    public String getIf_zhiding() {
        return if_zhiding;
    }

    public void setIf_zhiding(String if_zhiding) {
        this.if_zhiding = if_zhiding;
    }

    public void setIf_hot(String if_hot) {
        this.if_hot = if_hot;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
