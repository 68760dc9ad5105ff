/*
 * Holds a response's code and message, which can only be read.
 */
package com.galtavia.yingpu.fragment.live.bean;

public class ModuleAnsResult {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
