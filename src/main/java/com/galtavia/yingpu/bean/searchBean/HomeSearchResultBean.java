/*
 * Holds one search result as String fields with matching getters and setters and nothing else. No
 * constructor sets values, no method checks input, and no field depends on another. Unset fields
 * read as null, and text such as buy_price or kc_total is returned exactly as stored, so any
 * parsing or defaulting belongs to the caller.
 */
package com.galtavia.yingpu.bean.searchBean;

public class HomeSearchResultBean {

  /**
   * a_id and cids are separate Strings, and nothing checks that cids is non-empty or relates to
   * a_id.
   */
  private String a_id;
  private String cids;
  private String type_lx;
  private String a_title;
  private String a_pic;
  private String big_pic;
  private String read_num;
  /**
   * buy_price is text, so comparing prices numerically needs parsing: compared as Strings, "100"
   * sorts before "20".
   */
  private String buy_price;
  private String is_shareweixin;
  private String only_buy;
  private String kc_total;
  private String tag;
  private String leixing;
  private String class_title;
  private String fj_drss;
  private String unlock;
  private String if_buy;
  /**
   * weburl and share_weburl are independent. Nothing falls back to weburl when share_weburl is
   * null, so a caller must handle that case itself.
   */
  private String weburl;
  private String share_weburl;
  /**
   * teacher_id, teacher_name and teacher_zhiwei are set separately, so one can be present while
   * the others are null.
   */
  private String teacher_id;
  private String teacher_name;
  private String teacher_zhiwei;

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

  public String getFj_drss() {
    return fj_drss;
  }

  public void setFj_drss(String fj_drss) {
    this.fj_drss = fj_drss;
  }

  /**
   * unlock and if_buy are stored apart and never combined here, so any rule joining them is up to
   * the reader.
   */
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

  public void setTeacher_name(String teacher_name) {
    this.teacher_name = teacher_name;
  }

  public String getTeacher_zhiwei() {
    return teacher_zhiwei;
  }

  /**
   * Like every setter here, this stores the reference it is given, including null or an empty
   * string, with no trimming.
   */
  public void setTeacher_zhiwei(String teacher_zhiwei) {
    this.teacher_zhiwei = teacher_zhiwei;
  }
}
