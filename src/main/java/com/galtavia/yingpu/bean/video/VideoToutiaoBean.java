/*
 * Holds one video item as Strings: an id, title, video source, duration, creation time, read
 * count, image, content, note, collect flag and share address. The no-arg constructor leaves every
 * field null for later setters. The three-argument constructor fills only the title, image and
 * video.
 */
package com.galtavia.yingpu.bean.video;

/**
 * 描述: 视频头条/热播实体类
 */
public class VideoToutiaoBean {
    private String video_id;
    private String video_title;
    private String video;

    private String video_duration;
    private String createtime;
    /**
     * video_read_num and video_duration are Strings, so parse them before doing arithmetic or
     * numeric sorting.
     */
    private String video_read_num;
    private String video_img;
    private String video_content;
    private String video_note;
    /**
     * isCollect is text, so checks compare Strings, and a null must be handled before equals is
     * called on it.
     */
    private String isCollect;
    private String shareUrl;

    /**
     * The argument order is title, image, video, so passing the video before the image swaps them
     * silently, since both are Strings. Fields not listed, such as video_id, stay null.
     */
    public VideoToutiaoBean(String video_title, String video_img, String video) {
        this.video_title = video_title;
        this.video = video;
        this.video_img = video_img;

    }

    /**
     * Needed beside the three-argument constructor, because declaring that one removes Java's
     * implicit no-arg constructor.
     */
    public VideoToutiaoBean() {

    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(String video_duration) {
        this.video_duration = video_duration;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getVideo_read_num() {
        return video_read_num;
    }

    public void setVideo_read_num(String video_read_num) {
        this.video_read_num = video_read_num;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public String getVideo_note() {
        return video_note;
    }

    public void setVideo_note(String video_note) {
        this.video_note = video_note;
    }

    public String getVideo_content() {
        return video_content;
    }

    public void setVideo_content(String video_content) {
        this.video_content = video_content;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
