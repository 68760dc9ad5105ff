/*
 * Models a video-column introduction reply. An outer code and msg sit beside a DataBean that holds
 * the column's info, a rating summary and a list of comment entries. Each level is a plain holder
 * with getters and setters and no logic. The nested types are static, so each can be built on its
 * own without an enclosing VideoIntro. Counts, prices and flags arrive as Strings, apart from
 * if_buy, so callers parse them before doing arithmetic or comparing them.
 */
package com.galtavia.yingpu.bean.video;

import java.util.List;

/**
 * 描述: 视频栏目介绍
 */
public class VideoIntro {

    /**
     * code is a String, so checks against it compare text. Calling a method on it when no value
     * was set throws NullPointerException, while a literal-first equals simply returns false.
     */
    private String code;
    private String msg;
    /**
     * data stays null when never set, so a chain such as getData().getInfo() on such a reply
     * throws before any field is reached.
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
     * Groups three independent parts of the reply; no method here links the info to the comment
     * list or to the counts.
     */
    public static class DataBean {

        /**
         * Any of info, pinglun_count and pinglun_list can be null while the others are set, so
         * each one needs its own null check.
         */
        private InfoBean info;
        private PinglunCountBean pinglun_count;
        /**
         * The getter returns this list itself, so sorting or removing entries through it changes
         * what later readers see. An empty list and a null list are different cases.
         */
        private List<PinglunListBean> pinglun_list;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public PinglunCountBean getPinglun_count() {
            return pinglun_count;
        }

        public void setPinglun_count(PinglunCountBean pinglun_count) {
            this.pinglun_count = pinglun_count;
        }

        public List<PinglunListBean> getPinglun_list() {
            return pinglun_list;
        }

        public void setPinglun_list(List<PinglunListBean> pinglun_list) {
            this.pinglun_list = pinglun_list;
        }

        /**
         * Holds the column's values as flat fields with no links between them. Setting one never
         * updates another; for example, kc_audio and kc_video are stored independently.
         */
        public static class InfoBean {

            private String a_id;
            private String a_title;
            private String type_lx;
            private String a_pic;
            private String big_pic;
            /**
             * buy_price and jifen_price are Strings, so a value like "9.90" must be parsed first.
             * Double.parseDouble throws NumberFormatException on "" and NullPointerException on
             * null.
             */
            private String buy_price;
            /**
             * kc_total is text, and comparing two such values as Strings puts "10" before "9", so
             * parse to int before ordering them.
             */
            private String kc_total;
            private String share_weburl;
            private String jifen_price;
            private String c_name;
            private String teacher_name;
            private String teacher_zhiwei;
            private String a_content;
            /**
             * read_num and shoucang_num are also Strings and must be parsed before they are added
             * or compared as numbers.
             */
            private String read_num;
            private String shoucang_num;
            /**
             * if_buy is the only int in InfoBean, so when the reply lacks it, it reads as 0 rather
             * than null. Code cannot tell an absent value from an explicit 0.
             */
            private int if_buy;
            /**
             * is_shareweixin, only_buy, unlock and trial are Strings too, so flag tests on them
             * compare text, and a null must be handled before any method is called on it.
             */
            private String is_shareweixin;
            private String only_buy;
            private String unlock;
            private String trial;
            private String kc_audio;
            private String kc_video;
            private String leixing;

            /**
             * The teacher accessors come before accessors of fields declared earlier; member order
             * in Java has no effect on behaviour.
             */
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

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
            }

            public String getJifen_price() {
                return jifen_price;
            }

            public void setJifen_price(String jifen_price) {
                this.jifen_price = jifen_price;
            }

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

            public String getBig_pic() {
                return big_pic;
            }

            public void setBig_pic(String big_pic) {
                this.big_pic = big_pic;
            }

            public String getBuy_price() {
                return buy_price;
            }

            public void setBuy_price(String buy_price) {
                this.buy_price = buy_price;
            }

            public String getA_content() {
                return a_content;
            }

            public void setA_content(String a_content) {
                this.a_content = a_content;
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

            public int getIf_buy() {
                return if_buy;
            }

            public void setIf_buy(int if_buy) {
                this.if_buy = if_buy;
            }

            public String getIs_shareweixin() {
                return is_shareweixin;
            }

            public void setIs_shareweixin(String is_shareweixin) {
                this.is_shareweixin = is_shareweixin;
            }


            public String getOnly_buy() {
                return only_buy;
            }

            public void setOnly_buy(String only_buy) {
                this.only_buy = only_buy;
            }

            public String getUnlock() {
                return unlock;
            }

            public void setUnlock(String unlock) {
                this.unlock = unlock;
            }

            public String getTrial() {
                return trial;
            }

            public void setTrial(String trial) {
                this.trial = trial;
            }

            public String getKc_total() {
                return kc_total;
            }

            public void setKc_total(String kc_total) {
                this.kc_total = kc_total;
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

            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
            }
        }

        /**
         * Holds two rating figures as Strings, with no parsing or range checks of its own.
         */
        public static class PinglunCountBean {
            /**
             * pinglun_count : 0
             * avg_star : 0
             */

            private String pinglun_count;
            /**
             * If avg_star ever holds fractional text such as "4.5", Integer.parseInt throws
             * NumberFormatException; a floating-point parse handles both whole and fractional
             * text.
             */
            private String avg_star;

            public String getPinglun_count() {
                return pinglun_count;
            }

            /**
             * The outer DataBean field with the same name holds this whole bean, so
             * getPinglun_count().getPinglun_count() reads the inner String.
             */
            public void setPinglun_count(String pinglun_count) {
                this.pinglun_count = pinglun_count;
            }

            public String getAvg_star() {
                return avg_star;
            }

            public void setAvg_star(String avg_star) {
                this.avg_star = avg_star;
            }
        }

        /**
         * Holds one comment entry. Every field is a String with no default, so each may be null
         * when the entry lacked it.
         */
        public static class PinglunListBean {

            private String pinglun_id;
            private String user_id;
            private String user_name;
            private String user_head;
            private String content;
            private String is_flag;
            /**
             * star is text, so it must be parsed before it is compared with a number or used to
             * draw a rating.
             */
            private String star;
            /**
             * createtime is kept as received; this class does no date conversion, so display or
             * sorting code must decide on a format.
             */
            private String createtime;
            /**
             * is_svip and is_flag are Strings, so flag tests compare text and must allow for null.
             */
            private String is_svip;

            public String getPinglun_id() {
                return pinglun_id;
            }

            public void setPinglun_id(String pinglun_id) {
                this.pinglun_id = pinglun_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_head() {
                return user_head;
            }

            public void setUser_head(String user_head) {
                this.user_head = user_head;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIs_flag() {
                return is_flag;
            }

            public void setIs_flag(String is_flag) {
                this.is_flag = is_flag;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getIs_svip() {
                return is_svip;
            }

            public void setIs_svip(String is_svip) {
                this.is_svip = is_svip;
            }
        }
    }
}
