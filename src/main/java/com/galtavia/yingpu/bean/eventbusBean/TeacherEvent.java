/*
 * Wraps one message string set at construction, with no setter.
 */
package com.galtavia.yingpu.bean.eventbusBean;

public class TeacherEvent {
    private String message;

    public TeacherEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
