/*
 * Holds one message string passed to its only constructor and exposed read-only through
 * getMessage.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 * 首页推荐刷新
 */
public class IndexTuijianEvent {
    private String message;

    public IndexTuijianEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
