/*
 * Holds one saved address as eleven String fields. user_id, email, zipcode and qu have setters
 * only. Code reading through this class sees only the other seven fields.
 */
package com.galtavia.yingpu.bean;

public class AddressListBean {
    private String address_id;
    private String user_id;
    private String name;
    private String email;
    private String mobile;
    private String zipcode;
    private String sheng;
    private String shi;
    private String qu;
    private String address;
    /**
     * is_default is a String like the rest, so a default-address check compares its text.
     */
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
