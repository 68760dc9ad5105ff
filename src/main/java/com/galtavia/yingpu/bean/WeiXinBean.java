/*
 * Holds a set of request parameters (appid, noncestr, packageX, partnerid, prepayid, timestamp and
 * sign) as fields with accessors; it computes and checks nothing, sign included.
 */
package com.galtavia.yingpu.bean;

public class WeiXinBean {
    private String appid;
    private String noncestr;
    private String packageX;
    private String partnerid;
    private String prepayid;
    /**
     * Boxed Integer, so it can be null, and it holds values up to 2147483647; unboxing a null
     * throws NullPointerException.
     */
    private Integer timestamp;
    /**
     * sign is stored as given, and nothing here recomputes it or verifies it against the other
     * fields.
     */
    private String sign;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
