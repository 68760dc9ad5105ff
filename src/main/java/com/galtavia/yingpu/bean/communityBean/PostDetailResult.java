/*
 * Models the post detail response: a code and msg string plus a DataBean that pairs one PostInfo
 * with a list of Comment entries. Getters only read fields that nothing in these classes assigns,
 * so each returns null or 0 until filled from outside, and getImg() and getComment() hand back the
 * stored lists rather than copies. Callers should null-check data, post and both lists before use.
 */
package com.galtavia.yingpu.bean.communityBean;

import java.util.List;

public class PostDetailResult {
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
        private PostInfo post;
        /**
         * Returned by getComment() as stored, so it can be null when no value was filled.
         */
        private List<Comment> comment;

        public PostInfo getPost() {
            return post;
        }

        public List<Comment> getComment() {
            return comment;
        }

        public static class PostInfo {
            private String pId;
            private String userId;
            private String userName;
            private String userHead;
            private String province;
            private String city;
            private String createTime;
            private String content;
            /**
             * Holds the post's image strings and may be null rather than empty when unfilled.
             */
            private List<String> img;
            private String url;
            private String checkAdvise;
            /**
             * checkCount, zanCount and commentCount are strings rather than ints, so callers parse
             * them before any arithmetic and must expect null.
             */
            private String checkCount;
            private String zanCount;
            private String commentCount;
            /**
             * gfZan, postZan and isSelf are ints, so a value that was never filled reads as 0.
             */
            private int gfZan;
            private int postZan;
            private int isSelf;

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

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            public String getCheckAdvise() {
                return checkAdvise;
            }

            public String getCheckCount() {
                return checkCount;
            }

            public String getZanCount() {
                return zanCount;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public int getGfZan() {
                return gfZan;
            }

            public int getPostZan() {
                return postZan;
            }

            public int getIsSelf() {
                return isSelf;
            }
        }

        /**
         * One comment; its zanCount is a string while isZan and vip are ints, the same mix
         * PostInfo uses.
         */
        public static class Comment {
            private String commentid;
            private String userId;
            private String userName;
            private String userHead;
            private String content;
            private String zanCount;
            /**
             * Reads 0 when unfilled, like every int field in these classes.
             */
            private int isZan;
            private int vip;

            public String getCommentid() {
                return commentid;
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

            public String getZanCount() {
                return zanCount;
            }

            public int getIsZan() {
                return isZan;
            }

            public int getVip() {
                return vip;
            }
        }
    }
}
