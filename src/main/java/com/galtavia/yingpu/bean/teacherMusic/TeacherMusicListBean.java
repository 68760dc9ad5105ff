/*
 * Models a list response: a String code, a msg, and a list of DataBean entries that each hold one
 * item's fields. The Gson SerializedName annotation shows that Gson does the mapping. Under Gson's
 * default naming, JSON keys bind to fields of the same name, except longX, which binds to the key
 * named in its annotation. A key absent from the JSON leaves its field at the Java default: null
 * for Strings, 0 for the int fields playStatue and learn_status.
 */
package com.galtavia.yingpu.bean.teacherMusic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherMusicListBean {

    /**
     * code is a String, so a check on it should put the literal first, as in
     * "x".equals(getCode()); a missing code (null) then gives false instead of a
     * NullPointerException.
     */
    private String code;
    private String msg;
    /**
     * data is null when the key is missing and an empty list when the JSON array is empty, so
     * callers that iterate it need to handle the null case.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class, so Gson or other code can build it without an outer
     * TeacherMusicListBean instance.
     */
    public static class DataBean {
        /**
         * playStatue has its own setter, so code can change it after parsing without touching the
         * other fields. A non-numeric JSON value for this int makes Gson parsing fail.
         */
        private int playStatue;
        private String small_pic;

        private String a_id;
        private String a_title;
        private String a_pic;
        private String fj_drss;
        // "long" is a Java keyword, so the JSON key is mapped onto longX
        @SerializedName("long")
        private String longX;
        /**
         * size, learn_num, createtime and reckontime are text, so any arithmetic or date handling
         * must parse them first. Added as Strings, "12" + "3" gives "123", not 15.
         */
        private String size;
        private String learn_num;
        private String createtime;
        private int learn_status;
        private String reckontime;
        private String is_collect;
        private String weburl;
        private String share_weburl;

        public int getPlayStatue() {
            return playStatue;
        }

        public void setPlayStatue(int playStatue) {
            this.playStatue = playStatue;
        }

        public String getSmall_pic() {
            return small_pic;
        }

        public void setSmall_pic(String small_pic) {
            this.small_pic = small_pic;
        }

        public String getA_id() {
            return a_id;
        }

        public void setA_id(String a_id) {
            this.a_id = a_id;
        }

        public String getA_title() {
            return a_title;
        }

        public void setA_title(String a_title) {
            this.a_title = a_title;
        }

        public String getA_pic() {
            return a_pic;
        }

        public void setA_pic(String a_pic) {
            this.a_pic = a_pic;
        }

        public String getFj_drss() {
            return fj_drss;
        }

        public void setFj_drss(String fj_drss) {
            this.fj_drss = fj_drss;
        }

        /**
         * Accessors use the Java name longX while the JSON key differs. Renaming the field keeps
         * JSON binding working only while the SerializedName annotation stays on it.
         */
        public String getLongX() {
            return longX;
        }

        public void setLongX(String longX) {
            this.longX = longX;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getLearn_num() {
            return learn_num;
        }

        public void setLearn_num(String learn_num) {
            this.learn_num = learn_num;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getLearn_status() {
            return learn_status;
        }

        public void setLearn_status(int learn_status) {
            this.learn_status = learn_status;
        }

        public String getReckontime() {
            return reckontime;
        }

        public void setReckontime(String reckontime) {
            this.reckontime = reckontime;
        }

        /**
         * is_collect is a String, not a boolean, so a caller must compare its text and treat null
         * as a separate case.
         */
        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        /**
         * share_weburl and weburl are stored apart with no fallback between them, so a null here
         * is returned as null.
         */
        public String getShare_weburl() {
            return share_weburl;
        }

        public void setShare_weburl(String share_weburl) {
            this.share_weburl = share_weburl;
        }
    }
}
