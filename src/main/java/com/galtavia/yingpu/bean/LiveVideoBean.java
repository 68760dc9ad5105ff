/*
 * Holds one record as thirty-five private String fields with plain getter and setter pairs that
 * pass values through unchanged. There is no validation, conversion or cross-field bookkeeping.
 * The implicit no-argument constructor yields an instance whose fields read null until a setter
 * runs. Nothing is synchronized, so sharing one instance across threads needs outside locking.
 */
package com.galtavia.yingpu.bean;

public class LiveVideoBean {

    private String a_id;
    private String a_title;
    private String teacher_zhiwei;
    private String a_pic;
    private String c_name;
    /**
     * a_pic and big_pic are held separately, and neither is derived from the other.
     */
    private String big_pic;
    /**
     * buy_price stays text, so code that totals or compares prices must parse it. A null from an
     * unset field must be handled before parsing.
     */
    private String buy_price;
    private String kc_audio;
    private String kc_video;
    /**
     * a_content is stored whole as one String, with no length limit or trimming.
     */
    private String a_content;
    /**
     * shoucang_num, read_num, yuyue_num and kc_total are counts held as text. Comparing them as
     * Strings puts "100" before "20", so parse them to get numeric order.
     */
    private String shoucang_num;
    private String read_num;
    /**
     * if_shoucang, if_yuyue, if_buy, only_buy, is_shareweixin, unlock, trial and playback are
     * Strings, not booleans. Conditions on them compare text with equals and need a null guard.
     */
    private String if_shoucang;
    /**
     * teacher_name, teacher_head, teacher_miaoshu and teacher_zhiwei are stored independently. The
     * bean never checks that they describe one consistent record.
     */
    private String teacher_name;
    private String teacher_head;
    private String teacher_miaoshu;
    private String leixing;
    private String yuyue_num;
    /**
     * zb_dress is returned exactly as set, and the bean does no parsing or formatting of it.
     */
    private String zb_dress;
    private String kc_fujian;
    private String mulu_fujian;
    private String if_yuyue;
    private String zhibo_biji;
    /**
     * zhibo_biji and zhibo_bijiweburl are separate fields, so setting one leaves the other as it
     * was.
     */
    private String zhibo_pinglun;
    private String kc_total;
    private String playback;
    private String share_weburl;
    /**
     * shareweb and share_weburl are separate fields, so a value written through setShareweb never
     * reaches share_weburl.
     */
    private String shareweb;
    private String zhibo_bijiweburl;
    private String only_buy;
    private String is_shareweixin;
    private String unlock;
    private String trial;
    private String type_lx;
    private String  if_buy;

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

    public String getZb_dress() {
        return zb_dress;
    }

    public void setZb_dress(String zb_dress) {
        this.zb_dress = zb_dress;
    }

    public String getYuyue_num() {
        return yuyue_num;
    }

    public void setYuyue_num(String yuyue_num) {
        this.yuyue_num = yuyue_num;
    }

    public String getIf_yuyue() {
        return if_yuyue;
    }

    public void setIf_yuyue(String if_yuyue) {
        this.if_yuyue = if_yuyue;
    }
    public String getKc_fujian() {
        return kc_fujian;
    }

    public void setKc_fujian(String kc_fujian) {
        this.kc_fujian = kc_fujian;
    }

    public String getMulu_fujian() {
        return mulu_fujian;
    }

    public void setMulu_fujian(String mulu_fujian) {
        this.mulu_fujian = mulu_fujian;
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

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_head() {
        return teacher_head;
    }

    public void setTeacher_head(String teacher_head) {
        this.teacher_head = teacher_head;
    }

    public String getTeacher_miaoshu() {
        return teacher_miaoshu;
    }

    public void setTeacher_miaoshu(String teacher_miaoshu) {
        this.teacher_miaoshu = teacher_miaoshu;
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

    public String getIf_shoucang() {
        return if_shoucang;
    }

    public void setIf_shoucang(String if_shoucang) {
        this.if_shoucang = if_shoucang;
    }

    public String getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
    }

    public String getZhibo_biji() {
        return zhibo_biji;
    }

    public void setZhibo_biji(String zhibo_biji) {
        this.zhibo_biji = zhibo_biji;
    }

    public String getZhibo_pinglun() {
        return zhibo_pinglun;
    }

    public void setZhibo_pinglun(String zhibo_pinglun) {
        this.zhibo_pinglun = zhibo_pinglun;
    }

    public String getOnly_buy() {
        return only_buy;
    }

    public void setOnly_buy(String only_buy) {
        this.only_buy = only_buy;
    }

    public String getIs_shareweixin() {
        return is_shareweixin;
    }

    public void setIs_shareweixin(String is_shareweixin) {
        this.is_shareweixin = is_shareweixin;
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

    /**
     * Returns zhibo_bijiweburl as stored; it is not built from zhibo_biji.
     */
    public String getZhibo_bijiweburl() {
        return zhibo_bijiweburl;
    }

    public void setZhibo_bijiweburl(String zhibo_bijiweburl) {
        this.zhibo_bijiweburl = zhibo_bijiweburl;
    }

    public String getShareweb() {
        return shareweb;
    }

    public void setShareweb(String shareweb) {
        this.shareweb = shareweb;
    }

    public String getKc_total() {
        return kc_total;
    }

    public void setKc_total(String kc_total) {
        this.kc_total = kc_total;
    }

    public String getPlayback() {
        return playback;
    }

    public void setPlayback(String playback) {
        this.playback = playback;
    }
}
