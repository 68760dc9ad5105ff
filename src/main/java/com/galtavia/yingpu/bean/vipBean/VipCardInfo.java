/*
 * Models a response of a code, a msg and one DataBean holding three int counts, a shareUrl string
 * and a list of UserInfoBean entries with a name and head string each. Nothing here assigns these
 * fields, so ints read 0 and the rest null until filled from outside.
 */
package com.galtavia.yingpu.bean.vipBean;

import java.util.List;

public class VipCardInfo {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int alreadyNum;
        private int surplusNum;
        private int day;
        private String shareUrl;
        /**
         * Returned as stored by getUserInfo(), not copied, and null when unfilled.
         */
        private List<UserInfoBean> userInfo;

        public int getAlreadyNum() {
            return alreadyNum;
        }

        public int getSurplusNum() {
            return surplusNum;
        }

        public int getDay() {
            return day;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public List<UserInfoBean> getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {
            private String userName;
            private String userHead;

            public String getUserName() {
                return userName;
            }

            public String getUserHead() {
                return userHead;
            }
        }
    }
}
