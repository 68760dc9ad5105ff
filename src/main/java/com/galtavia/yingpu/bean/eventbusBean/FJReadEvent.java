/*
 * Carries one message string set at construction; with no setter, it stays fixed afterward.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 * fjread页面 点击item
 */
public class FJReadEvent {
    private String message;

    public FJReadEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
