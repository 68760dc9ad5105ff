/*
 * Pairs an int code with a list of VideoCommentBean; an unfilled code reads as 0.
 */
package com.galtavia.yingpu.bean.video;

import java.util.List;

public class VideoCommentList {
    private int code;
    private List<VideoCommentBean> data;

    public int getCode() {
        return code;
    }

    public List<VideoCommentBean> getData() {
        return data;
    }
}
