/*
 * Holds one message string given to the constructor; the class exposes only a getter for it.
 */
package com.galtavia.yingpu.bean.eventbusBean;

public class HomePageLiveEvent {
    private String message;

    public HomePageLiveEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
