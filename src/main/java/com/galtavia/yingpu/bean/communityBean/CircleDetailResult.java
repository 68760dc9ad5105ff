/*
 * Wraps one circle's details in a code/msg/data envelope: data holds a CircleDetail, which holds a
 * single Circle. There are only getters, so fields keep their defaults unless filled from outside,
 * and reaching the circle takes getData().getCircle(), where either step may yield null.
 */
package com.galtavia.yingpu.bean.communityBean;

public class CircleDetailResult {
    private String code;
    private String msg;
    private CircleDetail data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CircleDetail getData() {
        return data;
    }

    public static class CircleDetail {
        private Circle circle;

        public Circle getCircle() {
            return circle;
        }

        public static class Circle {
            private String img;
            private String title;
            private String intro;
            private String notice;
            private String url;
            /**
             * postCount and viewCount are text, not numbers, so they need parsing before
             * arithmetic.
             */
            private String postCount;
            private String viewCount;
            /**
             * isKeep is a primitive int, so an absent value reads as 0 rather than null.
             */
            private int isKeep;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getNotice() {
                return notice;
            }

            public String getUrl() {
                return url;
            }

            public String getPostCount() {
                return postCount;
            }

            public String getViewCount() {
                return viewCount;
            }

            public int getIsKeep() {
                return isKeep;
            }
        }
    }
}
