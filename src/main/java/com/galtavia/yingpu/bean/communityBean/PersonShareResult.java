/*
 * Models the person share response: a code string and a DataBean holding a list of Share entries,
 * each with string post, user, content and time fields plus an int isDelete. Nothing here assigns
 * a field, so getters return null or 0 until filled from outside, and getShare() returns the
 * stored list, not a copy.
 */
package com.galtavia.yingpu.bean.communityBean;

import java.util.List;

public class PersonShareResult {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Share> share;

        public List<Share> getShare() {
            return share;
        }

        public static class Share {
            private String pId;
            private String userId;
            private String userName;
            private String userHead;
            private String content;
            private String createTime;
            private String shareUserName;
            /**
             * An int, so an unfilled value reads as 0, the same as an explicit 0.
             */
            private int isDelete;

            public String getPId() {
                return pId;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserHead() {
                return userHead;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getShareUserName() {
                return shareUserName;
            }

            public int getIsDelete() {
                return isDelete;
            }
        }
    }
}
