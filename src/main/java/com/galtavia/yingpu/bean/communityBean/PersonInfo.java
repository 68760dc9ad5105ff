/*
 * Holds three strings for a person, exposed through getters and setters whose names drop the m
 * prefix of the fields.
 */
package com.galtavia.yingpu.bean.communityBean;

/**
 * 个人信息
 */
public class PersonInfo {
    private String mName;
    private String mSignature;
    private String mIntro;

    public String getName() {
        return mName;
    }

    /**
     * Each setter overwrites its field without any check, so null is accepted.
     */
    public void setName(String name) {
        mName = name;
    }

    public String getSignature() {
        return mSignature;
    }

    public void setSignature(String signure) {
        mSignature = signure;
    }

    public String getIntro() {
        return mIntro;
    }

    public void setIntro(String intro) {
        mIntro = intro;
    }
}
