/*
 * Holds a response envelope whose data is a list of entries that all share one flat shape. code
 * and msg are Strings, and data is a List of the nested DataBean, all reached through plain
 * getters and setters that store and return references unchanged. DataBean carries the shared
 * fields of the element types in ModuleAcllInfo except is_new and count. It adds their extra
 * fields (weburl, share_weburl, the teacher_ fields and kc_total) plus a_note, so one class can
 * hold any of those entry shapes.
 */
package com.galtavia.yingpu.bean.module;

import java.util.List;

/**
 * Top-level envelope whose data is a List. In ModuleAcllInfo, data is a single object instead, so
 * the two envelopes are not interchangeable.
 */
public class ModuleInfo {

    private String code;
    private String msg;
    /**
     * Null until setData runs. getData returns that same list, not a copy, so edits to it change
     * this envelope.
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
     * Static nested class, so it can be created without a ModuleInfo instance. Every field is
     * independent and the class accepts any mix. For example, an entry with the teacher_ fields
     * set and weburl null is stored without complaint.
     */
    public static class DataBean {

        private String a_id;
        private String cids;
        private String a_title;
        private String type_lx;
        private String a_pic;
        private String fj_drss;
        private String read_num;
        private String shoucang_num;
        private String is_shareweixin;
        private String buy_price;
        private String only_buy;
        private String tag;
        private String createtime;
        private String leixing;
        private String class_title;
        private String unlock;
        /**
         * file_type and if_buy are the only int fields here and read 0 when never set; every
         * String field reads null.
         */
        private int file_type;
        private int if_buy;
        private String weburl;
        private String teacher_id;
        private String teacher_name;
        private String teacher_zhiwei;
        private String kc_total;
        /**
         * a_note appears here and in ModuleThreeBean but in none of the ModuleAcllInfo element
         * types.
         */
        private String a_note;
        /**
         * share_weburl and weburl are kept apart; neither is derived from the other.
         */
        private String share_weburl;

        public String getShare_weburl() {
            return share_weburl;
        }

        public void setShare_weburl(String share_weburl) {
            this.share_weburl = share_weburl;
        }

        public String getA_id() {
            return a_id;
        }

        public void setA_id(String a_id) {
            this.a_id = a_id;
        }

        public String getCids() {
            return cids;
        }

        public void setCids(String cids) {
            this.cids = cids;
        }

        public String getA_title() {
            return a_title;
        }

        public void setA_title(String a_title) {
            this.a_title = a_title;
        }

        public String getType_lx() {
            return type_lx;
        }

        public void setType_lx(String type_lx) {
            this.type_lx = type_lx;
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

        public String getRead_num() {
            return read_num;
        }

        public void setRead_num(String read_num) {
            this.read_num = read_num;
        }

        public String getShoucang_num() {
            return shoucang_num;
        }

        public void setShoucang_num(String shoucang_num) {
            this.shoucang_num = shoucang_num;
        }

        public String getIs_shareweixin() {
            return is_shareweixin;
        }

        public void setIs_shareweixin(String is_shareweixin) {
            this.is_shareweixin = is_shareweixin;
        }

        public String getBuy_price() {
            return buy_price;
        }

        public void setBuy_price(String buy_price) {
            this.buy_price = buy_price;
        }

        public String getOnly_buy() {
            return only_buy;
        }

        public void setOnly_buy(String only_buy) {
            this.only_buy = only_buy;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
        }

        public String getClass_title() {
            return class_title;
        }

        public void setClass_title(String class_title) {
            this.class_title = class_title;
        }

        public String getUnlock() {
            return unlock;
        }

        public void setUnlock(String unlock) {
            this.unlock = unlock;
        }

        /**
         * Returns 0 both when if_buy was never set and when it was set to 0.
         */
        public int getIf_buy() {
            return if_buy;
        }

        public void setIf_buy(int if_buy) {
            this.if_buy = if_buy;
        }

        public int getFile_type() {
            return file_type;
        }

        public void setFile_type(int file_type) {
            this.file_type = file_type;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getTeacher_zhiwei() {
            return teacher_zhiwei;
        }

        public void setTeacher_zhiwei(String teacher_zhiwei) {
            this.teacher_zhiwei = teacher_zhiwei;
        }

        public String getKc_total() {
            return kc_total;
        }

        public void setKc_total(String kc_total) {
            this.kc_total = kc_total;
        }

        /**
         * Returns a_note exactly as stored; null means it was never set.
         */
        public String getA_note() {
            return a_note;
        }

        public void setA_note(String a_note) {
            this.a_note = a_note;
        }
    }
}
