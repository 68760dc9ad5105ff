/*
 * Wraps a single message string that is fixed in the constructor and can be read through its
 * getter but never changed.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 *欧洲课程刷新
 */
public class EuropeCourseEvent {
    private String message;

    public EuropeCourseEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
