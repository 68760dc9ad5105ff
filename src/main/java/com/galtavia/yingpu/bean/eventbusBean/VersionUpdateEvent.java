/*
 * Carries one message string set by its constructor and read through getMessage, never reassigned.
 */
package com.galtavia.yingpu.bean.eventbusBean;

public class VersionUpdateEvent {
    private String message;

    public VersionUpdateEvent(String message){
        this.message = message;
    }
    public String getMessage() {
        return message;
    }
}
