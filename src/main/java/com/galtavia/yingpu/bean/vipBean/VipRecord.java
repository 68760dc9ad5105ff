/*
 * Models a record list response: a code, a msg and a list of DataBean entries, each holding
 * userName, userHead, createtime and get_svip as strings. Getters only read fields, which stay
 * null until filled from outside.
 */
package com.galtavia.yingpu.bean.vipBean;

import java.util.List;

public class VipRecord {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private String userHead;
        private String createtime;
        private String get_svip;

        public String getUserName() {
            return userName;
        }

        public String getUserHead() {
            return userHead;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getGet_svip() {
            return get_svip;
        }
    }
}
