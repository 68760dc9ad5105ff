/*
 * Holds one forum post entry for a list as text fields; compared with PostDetailBean in the same
 * package, it carries if_niming instead of the user's head, city and the two flag fields, and it
 * has no logic beyond accessors.
 */
package com.galtavia.yingpu.bean;

public class PostListBean {
    private String forum_id;
    private String forum_title;
    private String user_id;
    private String forum_content;
    /**
     * huifu_num stays text, so parse it before any numeric use.
     */
    private String huifu_num;
    private String if_niming;
    private String user_name;
    /**
     * createtime is returned exactly as it was set, with no parsing.
     */
    private String createtime;
    /**
     * reply is one String, as it is in PostDetailBean.
     */
    private String reply;

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public String getForum_title() {
        return forum_title;
    }

    public void setForum_title(String forum_title) {
        this.forum_title = forum_title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public void setIf_niming(String if_niming) {
        this.if_niming = if_niming;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCreatetime() {
        return createtime;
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
