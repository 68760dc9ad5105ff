/*
 * Holds one user profile record as thirty-one String fields: personal details, account figures
 * such as balance, jifen and discount, membership fields, and counters. Every value is text,
 * including counts and amounts, so callers must parse before doing arithmetic and must handle null
 * or non-numeric input. weixin, address, area, is_vip and huizhang_count have setters only and
 * can't be read back through this class. The other twenty-six fields each have a getter and a
 * setter.
 */
package com.galtavia.yingpu.bean;

public class InfoBean {
    /**
     * The field, getter and setter all use the name user_heard, so a mapper that matches on field
     * names fills it only from that exact key.
     */
    private String user_heard;
    private String user_name;
    private String sex;
    private String phone;
    private String weixin;
    private String address;
    private String city;
    private String province;
    private String area;
    private String school;
    private String info_position;
    private String seniority;
    private String use_material;
    private String user_golds;
    private String user_code;
    private String user_codeimg;
    private String user_daypoins;
    /**
     * is_vip can be set but has no getter. is_svip is the only membership flag readable through
     * this class.
     */
    private String is_vip;
    private String is_svip;
    /**
     * Text, not a number: a value such as "12.50" must go through a parser, for example new
     * BigDecimal("12.50"), before it is compared or added.
     */
    private String balance;
    /**
     * Stored unparsed; this class does no date handling.
     */
    private String svip_time;
    private String sign_desc;
    private String intro_desc;
    private String weixin_openid;
    private String huizhang_count;
    /**
     * Counts are text. Integer.parseInt("3") gives 3, but null or an empty string throws
     * NumberFormatException, so readers need a guard.
     */
    private String message_count;
    private String order_count;
    private String sweep_power;
    /**
     * jifen, discount and useing_the_integral are also text, and no numeric check happens here.
     */
    private String jifen;
    private String discount;
    /**
     * Kept under exactly this name in the field, getter and setter.
     */
    private String useing_the_integral;

    public String getUser_heard() {
        return user_heard;
    }

    public void setUser_heard(String user_heard) {
        this.user_heard = user_heard;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getInfo_position() {
        return info_position;
    }

    public void setInfo_position(String info_position) {
        this.info_position = info_position;
    }

    public String getSeniority() {
        return seniority;
    }

    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }

    public String getUse_material() {
        return use_material;
    }

    public void setUse_material(String use_material) {
        this.use_material = use_material;
    }

    public String getUser_golds() {
        return user_golds;
    }

    public void setUser_golds(String user_golds) {
        this.user_golds = user_golds;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getUser_codeimg() {
        return user_codeimg;
    }

    public void setUser_codeimg(String user_codeimg) {
        this.user_codeimg = user_codeimg;
    }

    public String getUser_daypoins() {
        return user_daypoins;
    }

    public void setUser_daypoins(String user_daypoins) {
        this.user_daypoins = user_daypoins;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getIs_svip() {
        return is_svip;
    }

    public void setIs_svip(String is_svip) {
        this.is_svip = is_svip;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSvip_time() {
        return svip_time;
    }

    public void setSvip_time(String svip_time) {
        this.svip_time = svip_time;
    }

    public String getSign_desc() {
        return sign_desc;
    }

    public void setSign_desc(String sign_desc) {
        this.sign_desc = sign_desc;
    }

    public String getIntro_desc() {
        return intro_desc;
    }

    public void setIntro_desc(String intro_desc) {
        this.intro_desc = intro_desc;
    }

    public String getWeixin_openid() {
        return weixin_openid;
    }

    public void setWeixin_openid(String weixin_openid) {
        this.weixin_openid = weixin_openid;
    }

    public void setHuizhang_count(String huizhang_count) {
        this.huizhang_count = huizhang_count;
    }

    public String getMessage_count() {
        return message_count;
    }

    public void setMessage_count(String message_count) {
        this.message_count = message_count;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getSweep_power() {
        return sweep_power;
    }

    public void setSweep_power(String sweep_power) {
        this.sweep_power = sweep_power;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getUseing_the_integral() {
        return useing_the_integral;
    }

    public void setUseing_the_integral(String useing_the_integral) {
        this.useing_the_integral = useing_the_integral;
    }
}
