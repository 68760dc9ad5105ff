/*
 * Models a topic detail response: a msg string and a TopicDetail wrapping one Topic, which holds
 * title, intro, image, url and count strings plus a list of Circle entries with cId, img and
 * title. It has no code field. Fields are never assigned within these classes, so getters return
 * null until filled from outside.
 */
package com.galtavia.yingpu.bean.communityBean;

import java.util.List;

public class TopicDetailResult {
    private String msg;
    private TopicDetail data;

    public String getMsg() {
        return msg;
    }

    public TopicDetail getData() {
        return data;
    }

    public static class TopicDetail {
        private Topic topic;

        public Topic getTopic() {
            return topic;
        }

        public static class Topic {
            private String title;
            private String intro;
            private String img;
            private String url;
            /**
             * postCount and viewCount are strings, so callers parse them before any arithmetic.
             */
            private String postCount;
            private String viewCount;
            private List<Circle> circle;

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getImg() {
                return img;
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

            /**
             * Returns the stored list, not a copy, and null when unfilled.
             */
            public List<Circle> getCircle() {
                return circle;
            }

            public static class Circle {
                private String cId;
                private String img;
                private String title;

                public String getCId() {
                    return cId;
                }

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
