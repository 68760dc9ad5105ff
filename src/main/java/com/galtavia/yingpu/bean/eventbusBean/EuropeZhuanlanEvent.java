/*
 * Carries a message and an int index, both set once by the constructor and only read afterwards
 * through getters.
 */
package com.galtavia.yingpu.bean.eventbusBean;

/**
 * 欧美课堂专栏刷新，index 为专栏的第几个分类页
 */
public class EuropeZhuanlanEvent {
    private String message;
    private int index;

    public EuropeZhuanlanEvent(String message, int index) {
        this.message = message;
        this.index = index;
    }

    public String getMessage() {
        return message;
    }

    public int getIndex() {
        return index;
    }
}
