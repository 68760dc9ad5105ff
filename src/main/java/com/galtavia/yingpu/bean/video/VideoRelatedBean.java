/*
 * Holds one related-video entry as nine String fields with getters and setters and no logic.
 * Nothing is validated, so every field stays null until set.
 */
package com.galtavia.yingpu.bean.video;

/**
 * 描述:
 * 视频详情页相关视频
 */
public class VideoRelatedBean {
    private String a_pic;
    private String a_title;
    /**
     * read_num, kc_total and buy_price are text. Parse them, for example Integer.parseInt("12"),
     * and catch NumberFormatException for empty text before doing arithmetic.
     */
    private String read_num;
    private String kc_total;
    private String buy_price;
    private String teacher_name;
    private String teacher_title;
    private String video_note;
    /**
     * video_id is the only identifier here. Without equals or hashCode, two beans with the same
     * video_id are still different keys in a set or map.
     */
    private String video_id;

    public String getA_pic() {
        return a_pic;
    }

    public void setA_pic(String a_pic) {
        this.a_pic = a_pic;
    }

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getKc_total() {
        return kc_total;
    }

    public void setKc_total(String kc_total) {
        this.kc_total = kc_total;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_title() {
        return teacher_title;
    }

    public void setTeacher_title(String teacher_title) {
        this.teacher_title = teacher_title;
    }

    public String getVideo_note() {
        return video_note;
    }

    public void setVideo_note(String video_note) {
        this.video_note = video_note;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
