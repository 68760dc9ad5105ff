/*
 * Stores one message string passed at construction; with no setter, the value stays fixed for each
 * instance.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 *直播页面刷新
 */
public class LiveEvent {
    private String message;

    public LiveEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
