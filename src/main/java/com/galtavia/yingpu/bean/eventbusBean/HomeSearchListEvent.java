/*
 * Wraps one message string, assigned at construction and read back unchanged by getMessage.
 */
package com.galtavia.yingpu.bean.eventbusBean;

public class HomeSearchListEvent {
    private String message;

    public HomeSearchListEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
