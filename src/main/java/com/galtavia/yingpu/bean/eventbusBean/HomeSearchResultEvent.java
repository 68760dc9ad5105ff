/*
 * Carries one message string, and the constructor is the only place it is assigned.
 */
package com.galtavia.yingpu.bean.eventbusBean;

public class HomeSearchResultEvent {
    private String message;

    public HomeSearchResultEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
