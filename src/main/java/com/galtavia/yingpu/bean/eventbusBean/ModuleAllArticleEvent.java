/*
 * Carries one message string fixed at construction; there is no setter, so it cannot change later.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 * 麻　全部文章  btn
 */
public class ModuleAllArticleEvent {
    private String message;

    public ModuleAllArticleEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
