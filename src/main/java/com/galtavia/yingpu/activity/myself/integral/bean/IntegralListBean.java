/*
 * Models a three-level response. data holds a count, a url and a list of JifenBean groups. Each
 * group has a time, a score and a list of ChildBean entries, and each entry carries its own title,
 * time and score. All values are strings, and each getter returns the stored reference or null.
 */
package com.galtavia.yingpu.activity.myself.integral.bean;

import java.util.List;

public class IntegralListBean {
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
        private String url;
        private List<JifenBean> jifen;

        public String getCount() {
            return count;
        }

        public String getUrl() {
            return url;
        }

        public List<JifenBean> getJifen() {
            return jifen;
        }

        public static class JifenBean {
            private String time;
            private String score;
            /**
             * The entries inside this group. This is null when the field was never set, so callers
             * walking groups must check it.
             */
            private List<ChildBean> child;

            public String getTime() {
                return time;
            }

            public String getScore() {
                return score;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public static class ChildBean {
                private String title;
                private String time;
                private String score;

                public String getTitle() {
                    return title;
                }

                public String getTime() {
                    return time;
                }

                public String getScore() {
                    return score;
                }
            }
        }
    }
}
