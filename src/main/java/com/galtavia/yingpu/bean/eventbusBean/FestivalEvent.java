/*
 * Carries one message string set once by the constructor, with no way to change it.
 */
package com.galtavia.yingpu.bean.eventbusBean;

public class FestivalEvent {
    private String message;

    public FestivalEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
