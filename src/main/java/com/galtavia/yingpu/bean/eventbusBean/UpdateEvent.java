/*
 * Carries a message plus an optional int position and an optional update string, all of which can
 * be changed through setters. Three constructors fill in progressively more of these fields. Any
 * field a constructor skips keeps the Java default: 0 for position and null for updateStr.
 */
package com.galtavia.yingpu.bean.eventbusBean;

public class UpdateEvent {

    private String message;
    /**
     * When the event is built with the one- or two-argument constructor, position reads 0, which
     * cannot be told apart from an explicit 0.
     */
    private int position;
    private String updateStr;

    public UpdateEvent(String message){
        this.message = message;
    }

    public UpdateEvent(String message, String update){
        this.message = message;
        this.updateStr = update;
    }
    public UpdateEvent(String message, int position, String update){
        this.message = message;
        this.position = position;
        this.updateStr = update;
    }
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUpdateStr() {
        return updateStr;
    }

    public void setUpdateStr(String updateStr) {
        this.updateStr = updateStr;
    }
}
