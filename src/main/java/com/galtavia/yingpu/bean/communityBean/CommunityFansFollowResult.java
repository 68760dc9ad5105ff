/*
 * Wraps a list of users in a code/data envelope; each User carries userId, userHead, userName and
 * two int flags, isKeep and isSelf, exposed through getters only.
 */
package com.galtavia.yingpu.bean.communityBean;

import java.util.List;

public class CommunityFansFollowResult {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<User> user;

        /**
         * Returns the stored list itself, or null if it was never filled.
         */
        public List<User> getUser() {
            return user;
        }

        public static class User {
            private String userId;
            private String userHead;
            private String userName;
            /**
             * Both flags are primitive ints, so a missing value reads as 0, and nothing here fixes
             * which nonzero values can occur.
             */
            private int isKeep;
            private int isSelf;

            public String getUserId() {
                return userId;
            }

            public String getUserHead() {
                return userHead;
            }

            public String getUserName() {
                return userName;
            }

            public int getIsKeep() {
                return isKeep;
            }

            public int getIsSelf() {
                return isSelf;
            }
        }
    }
}
