/*
 * Carries one message string assigned in the constructor and returned as is by getMessage.
 */
package com.galtavia.yingpu.bean.eventbusBean;

public class SelectedProjectEvent {
    private String message;

    public SelectedProjectEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
