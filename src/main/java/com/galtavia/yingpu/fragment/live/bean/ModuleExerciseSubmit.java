/*
 * Holds the questions to answer as DataBean entries; only user_answer can be written after
 * parsing.
 */
package com.galtavia.yingpu.fragment.live.bean;

import java.util.List;

public class ModuleExerciseSubmit {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String content;
        private String user_answer;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getUser_answer() {
            return user_answer;
        }

        /**
         * Stores the answer a caller gives for this question id.
         */
        public void setUser_answer(String user_answer) {
            this.user_answer = user_answer;
        }
    }
}
