/*
 * Holds one forum post entry. forum_id, forum_title, forum_content, huifu_num and createtime are
 * readable Strings. user_id, if_niming and user_name have setters only.
 */
package com.galtavia.yingpu.bean;

public class MyPostBean {
    private String forum_id;
    private String user_id;
    private String forum_title;
    private String forum_content;
    /**
     * huifu_num is a String count. Integer.parseInt throws on null or empty text, so callers need
     * a guard before converting it.
     */
    private String huifu_num;
    private String if_niming;
    private String createtime;
    private String user_name;

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public void setIf_niming(String if_niming) {
        this.if_niming = if_niming;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
