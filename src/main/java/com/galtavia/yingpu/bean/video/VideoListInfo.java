/*
 * Models a video course list reply. An outer code and msg sit beside a DataBean holding
 * ppt_content, a has_docs flag, total_shichang, a list of KechengListBean entries and a list of
 * ImagesListBean entries. Every type is a plain holder with no logic. The two lists are
 * independent, sharing only an a_id field that this code never checks. Values stay as Strings
 * except the two int flags in KechengListBean.
 */
package com.galtavia.yingpu.bean.video;

import java.util.List;

/**
 * 描述: 视频课程列表
 */
public class VideoListInfo {

    private String code;
    private String msg;
    /**
     * data stays null if never set, so guard it before calling getData().getKecheng_list().
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested holder, so it can be built without an enclosing VideoListInfo; its two lists
     * and three Strings do not depend on each other.
     */
    public static class DataBean {

        private String ppt_content;
        private String has_docs;

        /**
         * These accessors sit above the total_shichang field they use. Java resolves fields
         * regardless of declaration order, so moving them changes nothing.
         */
        public String getTotal_shichang() {
            return total_shichang;
        }

        public void setTotal_shichang(String total_shichang) {
            this.total_shichang = total_shichang;
        }

        /**
         * total_shichang is a String. Checking it against the per-entry kc_shichang values means
         * parsing both, and no code here keeps them in agreement.
         */
        private String total_shichang;
        /**
         * Either list may be null when never set, and an empty list is distinct from null, so
         * loops should check both before iterating.
         */
        private List<KechengListBean> kecheng_list;
        private List<ImagesListBean> images_list;

        public String getHas_docs() {
            return has_docs;
        }

        public void setHas_docs(String has_docs) {
            this.has_docs = has_docs;
        }

        public String getPpt_content() {
            return ppt_content;
        }

        public void setPpt_content(String ppt_content) {
            this.ppt_content = ppt_content;
        }

        public List<KechengListBean> getKecheng_list() {
            return kecheng_list;
        }

        public void setKecheng_list(List<KechengListBean> kecheng_list) {
            this.kecheng_list = kecheng_list;
        }

        public List<ImagesListBean> getImages_list() {
            return images_list;
        }

        public void setImages_list(List<ImagesListBean> images_list) {
            this.images_list = images_list;
        }

        /**
         * Holds one course entry. Identifiers, order and durations are Strings; only the two flags
         * at the end are ints.
         */
        public static class KechengListBean {

            private String kc_id;
            private String a_id;
            /**
             * sort is text, so ordering entries with String comparison puts "10" before "2"; parse
             * to int for numeric order.
             */
            private String sort;
            private String kc_title;
            private String kc_pic;
            /**
             * kc_audio and kc_video are stored independently, and nothing here decides which one
             * an entry plays.
             */
            private String kc_audio;
            private String kc_video;
            private String kc_shichang;
            private String type_lx;
            private String big_pic;
            /**
             * if_shoucang and if_buy are ints that default to 0 when the reply lacks them, so an
             * absent value and an explicit 0 look the same.
             */
            private int if_shoucang;
            private int if_buy;

            public String getKc_id() {
                return kc_id;
            }

            public void setKc_id(String kc_id) {
                this.kc_id = kc_id;
            }

            public String getA_id() {
                return a_id;
            }

            public void setA_id(String a_id) {
                this.a_id = a_id;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getKc_title() {
                return kc_title;
            }

            public void setKc_title(String kc_title) {
                this.kc_title = kc_title;
            }

            public String getKc_pic() {
                return kc_pic;
            }

            public void setKc_pic(String kc_pic) {
                this.kc_pic = kc_pic;
            }

            public String getKc_audio() {
                return kc_audio;
            }

            public void setKc_audio(String kc_audio) {
                this.kc_audio = kc_audio;
            }

            public String getKc_video() {
                return kc_video;
            }

            public void setKc_video(String kc_video) {
                this.kc_video = kc_video;
            }

            public String getKc_shichang() {
                return kc_shichang;
            }

            public void setKc_shichang(String kc_shichang) {
                this.kc_shichang = kc_shichang;
            }

            public String getType_lx() {
                return type_lx;
            }

            public void setType_lx(String type_lx) {
                this.type_lx = type_lx;
            }

            public String getBig_pic() {
                return big_pic;
            }

            public void setBig_pic(String big_pic) {
                this.big_pic = big_pic;
            }

            public int getIf_shoucang() {
                return if_shoucang;
            }

            public void setIf_shoucang(int if_shoucang) {
                this.if_shoucang = if_shoucang;
            }

            public int getIf_buy() {
                return if_buy;
            }

            public void setIf_buy(int if_buy) {
                this.if_buy = if_buy;
            }
        }

        /**
         * Holds one image entry of the course, tied to a course only by its a_id String.
         */
        public static class ImagesListBean {
            /**
             * image_id : 10
             * sort : 5
             * a_id : 343
             * image_url : /uploads/20190914/88300221c82f70b8048e10eedb97c00d.jpg
             */

            private String image_id;
            /**
             * This sort is also text and needs int parsing for numeric order, just as in
             * KechengListBean.
             */
            private String sort;
            private String a_id;
            /**
             * As the sample shows, image_url can be a path beginning with a slash rather than a
             * full address, so loading it may need a base prefix.
             */
            private String image_url;

            public String getImage_id() {
                return image_id;
            }

            public void setImage_id(String image_id) {
                this.image_id = image_id;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getA_id() {
                return a_id;
            }

            public void setA_id(String a_id) {
                this.a_id = a_id;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }
    }
}
