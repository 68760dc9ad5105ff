/*
 * Carries one message string that is set only in the constructor, so each instance keeps its
 * value.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 * 首页传投刷新
 */
public class IndexChuantouEvent {
    private String message;

    public IndexChuantouEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
