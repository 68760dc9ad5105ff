/*
 * Holds one message record as ten string fields. Every field has a setter, but only content and
 * create_time have getters, so the other eight values can be set from outside yet read only inside
 * the class.
 */
package com.galtavia.yingpu.bean.myMessageBean;

public class MessageLastBean {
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

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setOther_id(String other_id) {
        this.other_id = other_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * content and create_time are the only readable fields; both return null until a setter or
     * outside code fills them.
     */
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
}
