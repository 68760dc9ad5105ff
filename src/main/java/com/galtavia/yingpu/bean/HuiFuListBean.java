/*
 * Mutable holder for seven String fields with pass-through accessors and no logic.
 */
package com.galtavia.yingpu.bean;

public class HuiFuListBean {
    private String huifu_id;
    /**
     * user_id, user_name and user_head are set and returned independently, so nothing here keeps
     * them consistent with each other.
     */
    private String user_id;
    private String user_name;
    private String huifu_content;
    /**
     * if_niming is a String, not a boolean, so null, empty and other text are all possible;
     * compare it to the exact value supplied.
     */
    private String if_niming;
    /**
     * createtime is neither parsed nor checked.
     */
    private String createtime;
    private String user_head;

    public String getHuifu_id() {
        return huifu_id;
    }

    public void setHuifu_id(String huifu_id) {
        this.huifu_id = huifu_id;
    }

    public String getUser_id() {
        return user_id;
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

    public String getHuifu_content() {
        return huifu_content;
    }

    public void setHuifu_content(String huifu_content) {
        this.huifu_content = huifu_content;
    }

    public String getIf_niming() {
        return if_niming;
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

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }
}
