/*
 * Holds one message entry. xiaoxi_id, title, content and createtime are readable Strings. touxiang
 * can be set but can't be read back through this class.
 */
package com.galtavia.yingpu.bean;

public class MessageCoreBean {
    private String xiaoxi_id;
    private String touxiang;
    private String title;
    private String content;
    /**
     * Passed through unparsed; this class does no date handling.
     */
    private String createtime;

    public String getXiaoxi_id() {
        return xiaoxi_id;
    }

    public void setXiaoxi_id(String xiaoxi_id) {
        this.xiaoxi_id = xiaoxi_id;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
