/*
 * Stores one message from its constructor and returns it unchanged on request.
 */
package com.galtavia.yingpu.bean.eventbusBean;

public class HomeVideoEvent {
    private String message;

    public HomeVideoEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
