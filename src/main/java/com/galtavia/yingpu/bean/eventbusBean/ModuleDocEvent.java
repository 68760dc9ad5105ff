/*
 * Carries one message string from its constructor, and the class offers no way to change it.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 * 麻　文献
 */
public class ModuleDocEvent {
    private String message;

    public ModuleDocEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
