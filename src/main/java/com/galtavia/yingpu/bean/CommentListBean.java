/*
 * Holds one comment row with user_name, user_head, content and createtime readable as Strings.
 * pinglun_id and user_id can be set, but this class has no getters for them.
 */
package com.galtavia.yingpu.bean;

public class CommentListBean {
    private String pinglun_id;
    private String user_id;
    private String user_name;
    private String user_head;
    private String content;
    /**
     * Kept as received; this class does no date parsing.
     */
    private String createtime;

    public void setPinglun_id(String pinglun_id) {
        this.pinglun_id = pinglun_id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
