/*
 * Holds a user_tel and a createtime string, both read-only and null until filled from outside.
 */
package com.galtavia.yingpu.bean.recommentBean;

public class FriendsInfo {
    private String user_tel;
    private String createtime;

    public String getUser_tel() {
        return user_tel;
    }

    public String getCreatetime() {
        return createtime;
    }
}
