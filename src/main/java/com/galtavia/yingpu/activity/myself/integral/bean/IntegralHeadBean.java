/*
 * Models a response holding a code and a data block of four strings: user_name, num, is_zeng and
 * share_url. The getter names keep the field spellings, underscores included, and return null for
 * absent fields.
 */
package com.galtavia.yingpu.activity.myself.integral.bean;

public class IntegralHeadBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_name;
        private String num;
        private String is_zeng;
        private String share_url;

        public String getUser_name() {
            return user_name;
        }

        public String getNum() {
            return num;
        }

        public String getIs_zeng() {
            return is_zeng;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
