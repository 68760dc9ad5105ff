/*
 * Holds one response envelope whose payload groups three lists of entries: doc_list, video_list
 * and article_list. The outer class carries code, msg and a single data object. That object holds
 * the three lists, and each list element is one of three static nested classes with largely the
 * same fields. Every member is a plain field with a getter and setter that store and return the
 * value as given, with no checks, copying or derived values, so all meaning comes from the code
 * that fills and reads these objects.
 */
package com.galtavia.yingpu.bean.module;

import java.util.List;

/**
 * Top-level envelope. Here data is one DataBean object, while in ModuleInfo data is a List. A
 * payload holding an array at that spot therefore does not fit this class's field type.
 */
public class ModuleAcllInfo {

    /**
     * code is a String, so any status check against it must compare strings, not ints. It stays
     * null until setCode is called.
     */
    private String code;
    /**
     * msg is independent of code; nothing here ties a particular code value to a message.
     */
    private String msg;
    /**
     * Null until setData runs. Code that chains getData().getDoc_list() must handle a null data as
     * well as null lists inside it.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    /**
     * Stores the argument unchanged, including null or empty text; no trimming or validation
     * happens.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored DataBean itself, so changes made through the returned object show up in
     * this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload reference; the previous DataBean and its lists are not merged
     * with the new one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it and its three element classes can be created without an instance
     * of ModuleAcllInfo. The three lists are independent, and any of them may be null or empty.
     * Nothing requires them to be set together or to hold related entries.
     */
    public static class DataBean {
        /**
         * Field names keep their underscores, and the accessor names follow them (getDoc_list,
         * setDoc_list). Any code that binds by field or property name depends on these exact
         * spellings, so renaming a field also means renaming its accessors.
         */
        private List<DocListBean> doc_list;
        private List<VideoListBean> video_list;
        private List<ArticleListBean> article_list;

        /**
         * Returns the held list reference, not a copy. Adding or removing elements through it
         * changes this bean's contents.
         */
        public List<DocListBean> getDoc_list() {
            return doc_list;
        }

        /**
         * Stores the given list as is. Passing null clears it, and later changes to the caller's
         * list are seen here because the same list object is kept.
         */
        public void setDoc_list(List<DocListBean> doc_list) {
            this.doc_list = doc_list;
        }

        public List<VideoListBean> getVideo_list() {
            return video_list;
        }

        /**
         * Same storage rule as setDoc_list: the reference is kept, not copied.
         */
        public void setVideo_list(List<VideoListBean> video_list) {
            this.video_list = video_list;
        }

        public List<ArticleListBean> getArticle_list() {
            return article_list;
        }

        /**
         * Same storage rule as the other list setters; article_list is never checked against
         * doc_list or video_list for duplicate a_id values.
         */
        public void setArticle_list(List<ArticleListBean> article_list) {
            this.article_list = article_list;
        }

        /**
         * One doc_list element. Its 20 fields form the set shared with VideoListBean and
         * ArticleListBean. Unlike those two, it has no share_weburl, and it also lacks the
         * teacher_ fields, kc_total and weburl.
         */
        public static class DocListBean {

            private String a_id;
            /**
             * is_new is an int, so an entry whose value was never set reads 0. That cannot be told
             * apart from an explicit 0.
             */
            private int is_new;
            private String cids;
            private String a_title;
            private String type_lx;
            private String a_pic;
            private String fj_drss;
            /**
             * read_num, shoucang_num and buy_price are held as Strings. Code that treats them as
             * numbers has to convert them itself and handle null or unparsable text.
             */
            private String read_num;
            private String shoucang_num;
            /**
             * is_shareweixin and only_buy are Strings, while is_new, file_type and if_buy are
             * ints. Comparisons on each must use the matching type, for example
             * "1".equals(only_buy) versus if_buy == 1.
             */
            private String is_shareweixin;
            private String buy_price;
            private String only_buy;
            private String tag;
            private String createtime;
            /**
             * file_type has no range check; any int, negative ones included, is stored as given.
             */
            private int file_type;
            private String class_title;
            private String unlock;
            private String leixing;
            private int if_buy;
            /**
             * count is an int defaulting to 0. This class does not tie it to the size of any list
             * or to any other field.
             */
            private int count;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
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

            /**
             * Returns the raw String, null when never set. No numeric conversion happens here.
             */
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

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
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

            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
            }

            /**
             * Returns 0 both when file_type was never set and when it was set to 0.
             */
            public int getFile_type() {
                return file_type;
            }

            public void setFile_type(int file_type) {
                this.file_type = file_type;
            }

            public int getIf_buy() {
                return if_buy;
            }

            public void setIf_buy(int if_buy) {
                this.if_buy = if_buy;
            }

            /**
             * Returns 0 when is_new was never set, the same as an explicit 0.
             */
            public int getIs_new() {
                return is_new;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }
        }

        /**
         * One video_list element: the 20 shared fields plus teacher_id, teacher_name,
         * teacher_zhiwei, kc_total and share_weburl, 25 in all. Any extra field that is never set
         * stays null.
         */
        public static class VideoListBean {

            private String a_id;
            private int is_new;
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
            private int file_type;
            private String class_title;
            private String unlock;
            private String leixing;
            private int if_buy;
            /**
             * The three teacher_ fields are independent Strings. Nothing here keeps teacher_name
             * or teacher_zhiwei consistent with teacher_id.
             */
            private String teacher_id;
            private String teacher_name;
            private String teacher_zhiwei;
            /**
             * kc_total is a String while count is an int, so code combining the two needs a
             * conversion.
             */
            private String kc_total;
            private int count;
            /**
             * share_weburl is stored without a format check. This class has this field but no
             * weburl field.
             */
            private String share_weburl;

            public String getShare_weburl() {
                return share_weburl;
            }

            public void setShare_weburl(String share_weburl) {
                this.share_weburl = share_weburl;
            }

            /**
             * count behaves as in DocListBean: an int that reads 0 until setCount is called.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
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

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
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

            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
            }

            public int getFile_type() {
                return file_type;
            }

            public void setFile_type(int file_type) {
                this.file_type = file_type;
            }

            public int getIf_buy() {
                return if_buy;
            }

            public void setIf_buy(int if_buy) {
                this.if_buy = if_buy;
            }

            public int getIs_new() {
                return is_new;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            /**
             * Returns teacher_id exactly as stored, null when never set.
             */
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
        }

        /**
         * One article_list element: the 20 shared fields plus weburl and share_weburl, 22 in all.
         * It has no teacher_ or kc_total fields.
         */
        public static class ArticleListBean {

            private String a_id;
            private int is_new;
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
            private int file_type;
            private String class_title;
            private String unlock;
            private String leixing;
            private int if_buy;
            /**
             * weburl and share_weburl are separate fields; setting one never fills the other.
             */
            private String weburl;
            private int count;
            private String share_weburl;

            /**
             * Returns null for any entry never given a share_weburl, even when weburl is set.
             */
            public String getShare_weburl() {
                return share_weburl;
            }

            public void setShare_weburl(String share_weburl) {
                this.share_weburl = share_weburl;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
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

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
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

            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
            }

            public int getFile_type() {
                return file_type;
            }

            public void setFile_type(int file_type) {
                this.file_type = file_type;
            }

            /**
             * if_buy is read as an int, 0 when never set, so callers cannot tell a missing value
             * from an explicit 0.
             */
            public int getIf_buy() {
                return if_buy;
            }

            public void setIf_buy(int if_buy) {
                this.if_buy = if_buy;
            }

            public int getIs_new() {
                return is_new;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            /**
             * Returns weburl unchanged, null when never set; no fallback to share_weburl happens.
             */
            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }
        }
    }
}
