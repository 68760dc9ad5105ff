/*
 * Wraps a list of post entries in a code/msg/data envelope where data is itself the list, with no
 * holder in between. Each DataBean carries author, location, time, text, images, link and several
 * counters; the counters are Strings and the three flags are ints. Only shareCount and
 * commentCount have setters, so those two counts can be replaced on an existing entry, while every
 * other field is read-only here.
 */
package com.galtavia.yingpu.bean.communityBean;

import java.util.List;

public class CommunityHomeRecommendResult {
    private String code;
    private String msg;
    /**
     * Unlike CommunityHomeResult, data here is a List directly, so getData() returns either null
     * or the shared list, never a wrapper.
     */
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
        private String pId;
        private String userId;
        private String userName;
        private String userHead;
        private String province;
        private String city;
        private String createTime;
        private String content;
        /**
         * The image list is returned as the same object, or null if never filled.
         */
        private List<String> img;
        private String url;
        private String checkAdvise;
        /**
         * checkCount and zanCount are text, so parse them before comparing.
         */
        private String checkCount;
        private String zanCount;
        private String shareCount;
        private String commentCount;
        private int gfZan;
        private int postZan;
        /**
         * gfZan, postZan and isSelf are ints that default to 0 when absent.
         */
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

        public String getShareCount() {
            return shareCount;
        }

        /**
         * Replaces the stored text as given, and nothing checks that it is a number, so a caller
         * adding one must parse, add and write back, for example turning "4" into "5".
         */
        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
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
}
