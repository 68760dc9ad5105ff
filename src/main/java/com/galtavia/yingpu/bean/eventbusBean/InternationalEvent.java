/*
 * Wraps one message string set at construction. There is no no-argument constructor, so a message
 * argument must always be supplied.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 *国际课程刷新
 */
public class InternationalEvent {
    private String message;

    public InternationalEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
