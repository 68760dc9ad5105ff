/*
 * Models a comment list response: a code, a msg and a list of DataBean entries, each with user,
 * content and time strings, reply fields and two int flags. Getters return the stored values,
 * which are null or 0 until filled from outside.
 */
package com.galtavia.yingpu.bean.video;

import java.util.List;

public class VideoComment {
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
        private String user_name;
        private String user_head;
        private String content;
        private String createtime;
        /**
         * is_reply and is_svip are ints, so an unfilled flag reads as 0, while reply_name and
         * reply stay null.
         */
        private int is_reply;
        private String reply_name;
        private String reply;
        private int is_svip;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getIs_reply() {
            return is_reply;
        }

        public String getReply_name() {
            return reply_name;
        }

        public String getReply() {
            return reply;
        }

        public int getIs_svip() {
            return is_svip;
        }
    }
}
