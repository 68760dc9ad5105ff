/*
 * Holds one message string set in its constructor and only read afterward.
 */
package com.galtavia.yingpu.bean.eventbusBean;

public class KandakaEvent {
    private String message;

    public KandakaEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
