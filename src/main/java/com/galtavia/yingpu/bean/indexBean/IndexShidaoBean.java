/*
 * Holds one lesson entry as thirteen String fields and one int, with getters and setters that pass
 * values through unchanged. The @SerializedName annotation on longX binds the JSON key "long",
 * which cannot be a Java field name because long is a keyword. Under Gson's default naming the
 * other fields use their declared names as keys, underscores included. Durations, sizes and counts
 * arrive as text and need parsing before use.
 */
package com.galtavia.yingpu.bean.indexBean;

import com.google.gson.annotations.SerializedName;

public class IndexShidaoBean {
    private String a_id;//id
    private String a_title;//课程标题
    private String a_pic;//课件封面
    private String fj_drss;
    private String small_pic;//小图
    private String size;//课件大小
    private String learn_num;//学习人数
    private String createtime;//创建时间
    private String is_collect;//是否收藏

    /**
     * This is the only numeric field. When the key is absent it stays at its initial 0, so a
     * stored 0 cannot be told apart from a missing value. A JSON value that is not a number makes
     * Gson parsing fail.
     */
    private int learn_status;//学习状态
    /**
     * The annotation, not the field name, selects the key. Renaming longX leaves parsing
     * unchanged, but editing the annotation string breaks the binding.
     */
    @SerializedName("long")
    private String longX;//时长
    /**
     * This value and longX are both text. Working out progress needs both parsed in the same unit:
     * for example, 30 played of 60 gives 30 / 60 = 50%.
     */
    private String reckontime;//已播放时长
    private String weburl;
    private String share_weburl;//分享链接

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public String getA_pic() {
        return a_pic;
    }

    public void setA_pic(String a_pic) {
        this.a_pic = a_pic;
    }

    public String getFj_drss() {
        return fj_drss;
    }

    public void setFj_drss(String fj_drss) {
        this.fj_drss = fj_drss;
    }

    public String getSmall_pic() {
        return small_pic;
    }

    public void setSmall_pic(String small_pic) {
        this.small_pic = small_pic;
    }

    public String getLongX() {
        return longX;
    }

    public void setLongX(String longX) {
        this.longX = longX;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getLearn_num() {
        return learn_num;
    }

    public void setLearn_num(String learn_num) {
        this.learn_num = learn_num;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getLearn_status() {
        return learn_status;
    }

    /**
     * Any int is accepted, and no range or set of states is enforced.
     */
    public void setLearn_status(int learn_status) {
        this.learn_status = learn_status;
    }

    public String getReckontime() {
        return reckontime;
    }

    public void setReckontime(String reckontime) {
        this.reckontime = reckontime;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getShare_weburl() {
        return share_weburl;
    }

    public void setShare_weburl(String share_weburl) {
        this.share_weburl = share_weburl;
    }

}
