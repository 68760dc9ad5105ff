/*
 * Carries one message string given at construction. No method changes it afterward, and a null is
 * stored as is.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 * 首页学习方刷新
 */
public class IndexXuexifangEvent {
    private String message;

    public IndexXuexifangEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
