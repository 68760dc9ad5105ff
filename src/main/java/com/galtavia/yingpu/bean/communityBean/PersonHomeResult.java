/*
 * Models the person home response as nested read-only holders: PersonHomeResult carries a code
 * string and a DataBean, DataBean wraps one Info, and Info holds profile strings, int flags and
 * counts, a string tag list and a list of PersonCircle entries. No class here assigns its own
 * fields, so every getter returns null or 0 until the fields are filled from outside, for example
 * by reflection. Callers walk getData().getInfo() and should check each step and both lists for
 * null.
 */
package com.galtavia.yingpu.bean.communityBean;

import java.util.List;

public class PersonHomeResult {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Info info;

        public Info getInfo() {
            return info;
        }

        public static class Info {
            private String useName;
            private String userHead;
            private String userQianming;
            private String introDesc;
            private String infoBg;
            private String url;
            /**
             * These four flags are plain ints, so an unfilled value reads as 0 and cannot be told
             * apart from an explicit 0.
             */
            private int isSelf;
            private int iskeep;
            private int vip;
            private int badge;
            private int postCount;
            private int commentCount;
            private int shareCount;
            /**
             * Unlike the int post, comment and share counts above, the fans and follow counts are
             * strings, so callers must parse them before doing arithmetic and expect null when
             * unfilled.
             */
            private String fansCount;
            private String followCount;
            private List<String> tags;
            private List<PersonCircle> circle;

            public String getUseName() {
                return useName;
            }

            public String getUserHead() {
                return userHead;
            }

            public String getUserQianming() {
                return userQianming;
            }

            public String getIntroDesc() {
                return introDesc;
            }

            public String getInfoBg() {
                return infoBg;
            }

            public String getUrl() {
                return url;
            }

            public int getIsSelf() {
                return isSelf;
            }

            public int getIskeep() {
                return iskeep;
            }

            public int getVip() {
                return vip;
            }

            public int getBadge() {
                return badge;
            }

            public int getPostCount() {
                return postCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getShareCount() {
                return shareCount;
            }

            public String getFansCount() {
                return fansCount;
            }

            public String getFollowCount() {
                return followCount;
            }

            public List<String> getTags() {
                return tags;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it are seen by
             * every holder of this Info.
             */
            public List<PersonCircle> getCircle() {
                return circle;
            }

            public static class PersonCircle {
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
