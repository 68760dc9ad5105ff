/*
 * Wraps a list of comments in a code/data envelope with no msg field; each Comment carries the
 * commenter's useId, head and name, the text and its createTime, all as Strings exposed through
 * getters only.
 */
package com.galtavia.yingpu.bean.communityBean;

import java.util.List;

public class CommentResult {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Comment> comment;

        /**
         * The list may be null if never filled, since the getter returns the field itself.
         */
        public List<Comment> getComment() {
            return comment;
        }

        public static class Comment {
            private String useId;
            private String userHead;
            private String userName;
            private String content;
            /**
             * createTime is raw text, and no date parsing happens here.
             */
            private String createTime;

            public String getUseId() {
                return useId;
            }

            public String getUserHead() {
                return userHead;
            }

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
