/*
 * Wraps a list of topics in a msg/data envelope with no code field; data is a TopicInfo whose list
 * holds Topic entries with id, title, intro, short image and post and view counts, all Strings
 * read through getters only.
 */
package com.galtavia.yingpu.bean.communityBean;

import java.util.List;

public class CommunityTopicResult {
    private String msg;
    private TopicInfo data;

    public String getMsg() {
        return msg;
    }

    public TopicInfo getData() {
        return data;
    }

    public static class TopicInfo {
        private List<Topic> topic;

        /**
         * Returns the list itself, or null if it was never filled.
         */
        public List<Topic> getTopic() {
            return topic;
        }

        public static class Topic {
            private String tId;
            private String title;
            private String intro;
            private String shortImg;
            /**
             * postCount and viewCount are text, so parse them before arithmetic.
             */
            private String postCount;
            private String viewCount;

            public String getTId() {
                return tId;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getShortImg() {
                return shortImg;
            }

            public String getPostCount() {
                return postCount;
            }

            public String getViewCount() {
                return viewCount;
            }
        }
    }
}
