/*
 * Wraps one message string that is set only by the constructor and then returned unchanged.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 * 麻　文章
 */
public class ModuleArticleEvent {
    private String message;

    public ModuleArticleEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
