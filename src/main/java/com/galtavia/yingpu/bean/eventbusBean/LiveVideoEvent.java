/*
 * Wraps a single message string that is set at construction and exposed only through getMessage.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 *直播视频刷新
 */
public class LiveVideoEvent {
    private String message;

    public LiveVideoEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
