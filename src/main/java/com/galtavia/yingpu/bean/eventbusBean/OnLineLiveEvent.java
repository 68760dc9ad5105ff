/*
 * Holds a single message string given at construction and exposed read-only.
 */
package com.galtavia.yingpu.bean.eventbusBean;

public class OnLineLiveEvent {
    private String message;

    public OnLineLiveEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
