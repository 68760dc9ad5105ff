/*
 * Holds one course entry as twenty-one String fields, each read and written through a plain getter
 * and setter with no checks or derived values. No state is shared and no call order is needed.
 * Unset fields read as null. The field set matches IndexChuantouBean and IndexNewClassBean, so a
 * change to one of these classes may need the same change in the others.
 */
package com.galtavia.yingpu.bean.indexBean;

public class IndexXuexifangBean {
    private String     a_id;//课程id
    private String     cids;//课程分类id
    private String     type_lx;
    private String     leixing;//课程分类属性
    private String     a_title;//课程标题
    private String     a_pic;//封面图
    private String     big_pic;//大图（banner）
    private String     read_num;//阅读量
    /**
     * The price is a String, so any maths or comparison needs a parse first, and a parse of null
     * or of non-numeric text fails in the caller, not here.
     */
    private String     buy_price;//购买价格
    private String     is_shareweixin;//是否可以分享
    private String     only_buy;//是否只做收费
    private String     kc_total;
    private String     tag;//标签
    private String     fj_drss;
    /**
     * This yes-or-no value, like is_shareweixin, only_buy and if_buy, is text and not a boolean.
     * Compare its string content, and treat null as unset.
     */
    private String     unlock;//是否解锁
    private String     if_buy;//是否购买
    private String     weburl;
    private String     share_weburl;//分享链接
    private String     teacher_id;//讲师id
    private String     teacher_name;//讲师名称
    private String     teacher_zhiwei;//讲师职位

    public String getA_id() {
        return a_id;
    }

    /**
     * Every setter assigns the argument directly. Nothing is trimmed, validated or defaulted, so
     * null or empty input is kept as it is.
     */
    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getCids() {
        return cids;
    }

    public void setCids(String cids) {
        this.cids = cids;
    }

    /**
     * The getters and setters put leixing before type_lx, unlike the field order. This has no
     * effect on behaviour.
     */
    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getType_lx() {
        return type_lx;
    }

    public void setType_lx(String type_lx) {
        this.type_lx = type_lx;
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

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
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

    public String getKc_total() {
        return kc_total;
    }

    public void setKc_total(String kc_total) {
        this.kc_total = kc_total;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFj_drss() {
        return fj_drss;
    }

    public void setFj_drss(String fj_drss) {
        this.fj_drss = fj_drss;
    }

    public String getUnlock() {
        return unlock;
    }

    public void setUnlock(String unlock) {
        this.unlock = unlock;
    }

    public String getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getShare_weburl() {
        return share_weburl;
    }

    public void setShare_weburl(String share_weburl) {
        this.share_weburl = share_weburl;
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

    /**
     * The name is stored apart from teacher_id, and this class does nothing to keep the two
     * consistent.
     */
    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_zhiwei() {
        return teacher_zhiwei;
    }

    public void setTeacher_zhiwei(String teacher_zhiwei) {
        this.teacher_zhiwei = teacher_zhiwei;
    }
}
