/*
 * Wraps a list of VideoToutiaoBean items in the single field toutiao. The getter returns that list
 * itself, and it is null until set.
 */
package com.galtavia.yingpu.bean.video;

import java.util.List;

/**
 * 描述: 视频头条/热播样式集合
 */
public class VideoToutiaoList {
    private List<VideoToutiaoBean> toutiao;

    public List<VideoToutiaoBean> getToutiao() {
        return toutiao;
    }

    public void setToutiao(List<VideoToutiaoBean> toutiao) {
        this.toutiao = toutiao;
    }

}
