/*
 * Holds one video comment as four read-only strings, user_name, user_head, content and createtime,
 * each null until filled from outside.
 */
package com.galtavia.yingpu.bean.video;

public class VideoCommentBean {
    private String user_name;
    private String user_head;
    private String content;
    private String createtime;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_head() {
        return user_head;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
