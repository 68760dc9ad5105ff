/*
 * Holds an exercise: a code, then in data an isAnswer flag, the question texts, and the answers.
 * Each answer has its own list of replies in answerArr. Values are filled reflectively, since no
 * constructor or setter sets them, except the reply like count and flag, which have setters.
 */
package com.galtavia.yingpu.fragment.live.bean;

import java.util.List;

public class ModuleExerciseListInfo {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int flag, as the response gives it, not a boolean.
         */
        private int isAnswer;
        private List<QuestionBean> question;
        private List<AnswerBean> answer;

        public int getIsAnswer() {
            return isAnswer;
        }

        public List<QuestionBean> getQuestion() {
            return question;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public static class QuestionBean {
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class AnswerBean {
            private String id;
            private String content;
            /**
             * Null when the response omits it; each entry carries its own author, counts, and like
             * state.
             */
            private List<AnswerArrBean> answerArr;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public List<AnswerArrBean> getAnswerArr() {
                return answerArr;
            }

            public static class AnswerArrBean {
                private String id;
                private String userName;
                private String userHead;
                private String content;
                private String create_time;
                private String commentNum;
                /**
                 * A String count; setZanNum replaces it as a whole.
                 */
                private String zanNum;
                private int if_zan;
                private int isSvip;

                public String getId() {
                    return id;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserHead() {
                    return userHead;
                }

                public String getContent() {
                    return content;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getCommentNum() {
                    return commentNum;
                }

                public String getZanNum() {
                    return zanNum;
                }

                /**
                 * This and setIf_zan let a reply's like state change after parsing without
                 * reloading the exercise.
                 */
                public void setZanNum(String zanNum) {
                    this.zanNum = zanNum;
                }

                public int getIf_zan() {
                    return if_zan;
                }

                public void setIf_zan(int if_zan) {
                    this.if_zan = if_zan;
                }

                public int getIsSvip() {
                    return isSvip;
                }
            }
        }
    }
}
