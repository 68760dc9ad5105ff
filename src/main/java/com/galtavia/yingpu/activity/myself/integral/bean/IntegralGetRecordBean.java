/*
 * Models a response holding a code and a data block. The data block has a count and a list of
 * JifenBean entries, each with name, addtime and type. Every value, count included, is a String,
 * and a getter returns null for a field never set.
 */
package com.galtavia.yingpu.activity.myself.integral.bean;

import java.util.List;

public class IntegralGetRecordBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String count;
        private List<JifenBean> jifen;

        public String getCount() {
            return count;
        }

        public List<JifenBean> getJifen() {
            return jifen;
        }

        public static class JifenBean {
            private String name;
            private String addtime;
            private String type;

            public String getName() {
                return name;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getType() {
                return type;
            }
        }
    }
}
