/*
 * Holds one string field, data, read through getData.
 */
package com.galtavia.yingpu.activity.home.vip;

public class ModuleVipInvitationInfo {
    private String data;

    public String getData() {
        return data;
    }
}
