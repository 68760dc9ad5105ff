/*
 * Wraps the community home content in a code/msg/data envelope, where data holds two independent
 * lists: topics (TopicBean with id, title, intro and long and short images) and circles
 * (CircleBean with id, title, image, fans and isKeep). There are only getters, so the lists and
 * their entries are filled from outside these accessors, and either list may be null.
 */
package com.galtavia.yingpu.bean.communityBean;

import java.util.List;

public class CommunityHomeResult {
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
        private List<TopicBean> topic;
        private List<CircleBean> circle;

        public List<TopicBean> getTopic() {
            return topic;
        }

        public List<CircleBean> getCircle() {
            return circle;
        }

        public static class TopicBean {
            private String tId;
            private String title;
            private String intro;
            /**
             * longImg and shortImg are separate fields, and neither is derived from the other.
             */
            private String longImg;
            private String shortImg;

            public String getTId() {
                return tId;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getLongImg() {
                return longImg;
            }

            public String getShortImg() {
                return shortImg;
            }
        }

        public static class CircleBean {
            private String cId;
            private String title;
            private String img;
            /**
             * fans is a primitive int here, whereas other result classes keep counts as Strings,
             * so it reads 0 when absent and needs no parsing.
             */
            private int fans;
            /**
             * isKeep also defaults to 0 when absent.
             */
            private int isKeep;

            public String getCId() {
                return cId;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public int getFans() {
                return fans;
            }

            public int getIsKeep() {
                return isKeep;
            }
        }
    }
}
