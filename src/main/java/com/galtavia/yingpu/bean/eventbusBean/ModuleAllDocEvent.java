/*
 * Holds one message string, passed to the constructor and afterward only read through getMessage.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 * 麻　全部文献  btn
 */
public class ModuleAllDocEvent {
    private String message;

    public ModuleAllDocEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
