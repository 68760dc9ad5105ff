/*
 * Describes a nested response: a code plus a DataBean holding tel, total and a list of ChildBean,
 * each of which carries its own time, total and a list of SvipBean entries. All of these classes
 * have getters only, and nothing here assigns a field, so values appear only when set from outside
 * these accessors, and a missing list reads back as null.
 */
package com.galtavia.yingpu.bean.chongzhiBean.tichengBean;

import java.util.List;

public class TichengBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Totals appear at two levels, DataBean.total and ChildBean.total, and nothing here sums the
     * children or checks that the figures agree.
     */
    public static class DataBean {
        private String tel;
        private String total;
        private List<ChildBean> child;

        public String getTel() {
            return tel;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, not a copy, so changes the caller makes are seen by
         * later calls.
         */
        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private String time;
            private String total;
            private List<SvipBean> svip;

            public String getTime() {
                return time;
            }

            public String getTotal() {
                return total;
            }

            public List<SvipBean> getSvip() {
                return svip;
            }

            /**
             * Every field of an SvipBean, price and count included, is a String, so any numeric
             * work needs parsing first.
             */
            public static class SvipBean {
                private String user_id;
                private String tel;
                private String time;
                private String price;
                private String count;

                public String getUser_id() {
                    return user_id;
                }

                public String getTel() {
                    return tel;
                }

                public String getTime() {
                    return time;
                }

                public String getPrice() {
                    return price;
                }

                public String getCount() {
                    return count;
                }
            }
        }
    }
}
