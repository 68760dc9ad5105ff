/*
 * Wraps one message string that the constructor sets and no method changes afterwards.
 */
package com.galtavia.yingpu.bean.communityBean;

public class ShareResult {
    private String message;

    public ShareResult(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
