/*
 * Pairs an int code with a list of VideoRelatedBean; an unfilled code reads as 0.
 */
package com.galtavia.yingpu.bean.video;

import java.util.List;

public class VideoRelatedList {
    private int code;
    private List<VideoRelatedBean> data;

    public int getCode() {
        return code;
    }

    public List<VideoRelatedBean> getData() {
        return data;
    }
}
