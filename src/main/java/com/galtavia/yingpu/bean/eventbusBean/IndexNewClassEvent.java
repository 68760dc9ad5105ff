/*
 * Wraps one message string fixed at construction, with a getter and no setter, so a null passed in
 * stays null.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 * 首页 最新课程 刷新
 */
public class IndexNewClassEvent {
    private String message;

    public IndexNewClassEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
