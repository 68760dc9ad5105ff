/*
 * Wraps one post being edited in a code/msg/data envelope: data holds a PostBean with tId,
 * content, cryptonym, an image list and the Circle it belongs to. Every class has getters only, so
 * values come from outside these accessors, and any nested object can be null.
 */
package com.galtavia.yingpu.bean.communityBean;

import java.util.List;

public class CommunityEditPostResult {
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
        private PostBean post;

        public PostBean getPost() {
            return post;
        }

        public static class PostBean {
            private String tId;
            private String content;
            /**
             * cryptonym is a primitive int, so it reads 0 when absent, and this class does not say
             * what nonzero values mean.
             */
            private int cryptonym;
            /**
             * A list of image strings, returned as the same list object, or null if never filled.
             */
            private List<String> img;
            private Circle circle;

            public String getTId() {
                return tId;
            }

            public String getContent() {
                return content;
            }

            public int getCryptonym() {
                return cryptonym;
            }

            public List<String> getImg() {
                return img;
            }

            public Circle getCircle() {
                return circle;
            }

            /**
             * This Circle is a separate nested class from CircleResult.DataBean.Circle, and it has
             * no isKeep field.
             */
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
