/*
 * Holds one message string fixed at construction; getMessage returns exactly what was passed in.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 *视频页面刷新
 */
public class VideoPageEvent {
    private String message;

    public VideoPageEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
