/*
 * Wraps a list of circles in a code/msg/data envelope, with each Circle carrying cId, img, title
 * and isKeep; there are no setters, so values come only from outside these accessors.
 */
package com.galtavia.yingpu.bean.communityBean;

import java.util.List;

public class CircleResult {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Circle> circle;

        /**
         * Returns the list field itself, so it is null if never filled and shared with the caller
         * otherwise.
         */
        public List<Circle> getCircle() {
            return circle;
        }

        public static class Circle {
            private String cId;
            private String img;
            private String title;
            /**
             * A primitive int, so it defaults to 0 when absent.
             */
            private int isKeep;

            public String getCId() {
                return cId;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public int getIsKeep() {
                return isKeep;
            }
        }
    }
}
