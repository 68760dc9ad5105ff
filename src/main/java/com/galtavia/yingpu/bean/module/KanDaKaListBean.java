/*
 * Models a list response of a code, a msg and a list of DataBean items, each made of string fields
 * only, including the counts buy_num, kc_total and now_total. Items are read through getters, and
 * if_buy is the only field with a setter, so it alone can be changed on a held item after the list
 * arrives.
 */
package com.galtavia.yingpu.bean.module;

import java.util.List;

public class KanDaKaListBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String a_id;
        private String a_title;
        private String a_pic;
        private String a_note;
        private String teacher_name;
        private String teacher_zhiwei;
        /**
         * Counts arrive as strings; parse them before comparing, since plain string order ranks
         * "10" below "9".
         */
        private String buy_num;
        private String kc_total;
        private String now_total;
        private String url;
        private String share_url;
        private String if_buy;

        public String getA_id() {
            return a_id;
        }

        public String getA_title() {
            return a_title;
        }

        public String getA_pic() {
            return a_pic;
        }

        public String getA_note() {
            return a_note;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_zhiwei() {
            return teacher_zhiwei;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public String getKc_total() {
            return kc_total;
        }

        public String getNow_total() {
            return now_total;
        }

        public String getUrl() {
            return url;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getIf_buy() {
            return if_buy;
        }

        /**
         * Writes straight into this item, so every holder of the same object sees the new value on
         * its next read.
         */
        public void setIf_buy(String if_buy) {
            this.if_buy = if_buy;
        }
    }
}
