/*
 * Models a topic list response as data.topic, a list of Topic entries each holding a tId and a
 * title string; it has no code or msg field, and getters return null until filled from outside.
 */
package com.galtavia.yingpu.bean.communityBean;

import java.util.List;

public class PostTopicResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Topic> topic;

        public List<Topic> getTopic() {
            return topic;
        }

        public static class Topic {
            private String tId;
            private String title;

            public String getTId() {
                return tId;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
