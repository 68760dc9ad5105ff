/*
 * Models a response of a code and a DataBean carrying one url string, null until filled from
 * outside.
 */
package com.galtavia.yingpu.bean.poster;

public class PosterUrlBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
