/*
 * Holds only a code and a msg string, read through getters and never set inside the class.
 */
package com.galtavia.yingpu.bean.communityBean;

public class RequestResult {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
