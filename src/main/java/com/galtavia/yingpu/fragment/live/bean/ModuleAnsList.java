/*
 * Holds one page of answers as a list of DataBean entries. Private fields without setters can only
 * be filled reflectively by a parser. Only the like count and the like flag can be changed
 * afterwards.
 */
package com.galtavia.yingpu.fragment.live.bean;

import java.util.List;

public class ModuleAnsList {
    /**
     * Null when the response carried no list; callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String user_name;
        private String user_head;
        private String content;
        private String create_time;
        /**
         * Counts arrive as Strings, not numbers, so arithmetic needs parsing first.
         */
        private String comment_num;
        private String zan_num;
        private int if_zan;
        private int is_svip;

        public String getId() {
            return id;
        }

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

        public String getComment_num() {
            return comment_num;
        }

        public String getZan_num() {
            return zan_num;
        }

        /**
         * This and setIf_zan are the only ways to change an entry after parsing, so the like state
         * can be updated without reloading the list.
         */
        public void setZan_num(String zan_num) {
            this.zan_num = zan_num;
        }

        public int getIf_zan() {
            return if_zan;
        }

        public void setIf_zan(int if_zan) {
            this.if_zan = if_zan;
        }

        public int getIs_svip() {
            return is_svip;
        }
    }
}
