/*
 * Holds one item in info with its comments in comment_list. The fields have no setters, so they
 * are filled reflectively by a parser.
 */
package com.galtavia.yingpu.fragment.live.bean;

import java.util.List;

public class ModuleCommentResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        /**
         * Null when absent; it holds the comments under info, each with its own author fields.
         */
        private List<CommentListBean> comment_list;

        public InfoBean getInfo() {
            return info;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public static class InfoBean {
            private String user_name;
            private String user_head;
            private String content;
            private String create_time;

            public String getUser_name() {
                return user_name;
            }

            public String getUser_head() {
                return user_head;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }

        public static class CommentListBean {
            private String user_name;
            private String user_head;
            private String content;
            private String create_time;
            /**
             * Only list entries carry is_svip; InfoBean has no such field.
             */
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

            public String getCreate_time() {
                return create_time;
            }

            public int getIs_svip() {
                return is_svip;
            }
        }
    }
}
