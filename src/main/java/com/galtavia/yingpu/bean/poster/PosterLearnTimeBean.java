/*
 * Models a response with a code and a DataBean of three strings, content, times and study_time;
 * times and study_time are strings, so callers parse them before arithmetic.
 */
package com.galtavia.yingpu.bean.poster;

public class PosterLearnTimeBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String times;
        private String study_time;

        public String getContent() {
            return content;
        }

        public String getTimes() {
            return times;
        }

        public String getStudy_time() {
            return study_time;
        }
    }
}
