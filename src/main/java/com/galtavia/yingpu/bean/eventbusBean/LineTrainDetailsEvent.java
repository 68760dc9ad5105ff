/*
 * Carries one message string, assigned once by the constructor and returned unchanged by its
 * getter.
 */
package com.galtavia.yingpu.bean.eventbusBean;

public class LineTrainDetailsEvent {
    private String message;

    public LineTrainDetailsEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
