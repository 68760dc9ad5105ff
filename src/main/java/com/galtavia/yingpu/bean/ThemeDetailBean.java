/*
 * Groups three text fields with a list of EverydayBean items, each exposed through a plain getter
 * and setter.
 */
package com.galtavia.yingpu.bean;

import java.util.List;

public class ThemeDetailBean {
    private String shudan_miaoshu;
    private String shudan_bgpic;
    /**
     * The setter keeps the caller's list reference and the getter hands back that same reference,
     * so changes made to the list through either side show up in this object. The field is null,
     * not an empty list, until it is set.
     */
    private List<EverydayBean> everydayBean;
    private String yiting_num;

    public String getYiting_num() {
        return yiting_num;
    }

    public void setYiting_num(String yiting_num) {
        this.yiting_num = yiting_num;
    }

    public String getShudan_bgpic() {
        return shudan_bgpic;
    }

    public void setShudan_bgpic(String shudan_bgpic) {
        this.shudan_bgpic = shudan_bgpic;
    }

    public String getShudan_miaoshu() {
        return shudan_miaoshu;
    }

    public void setShudan_miaoshu(String shudan_miaoshu) {
        this.shudan_miaoshu = shudan_miaoshu;
    }

    public List<EverydayBean> getEverydayBean() {
        return everydayBean;
    }

    public void setEverydayBean(List<EverydayBean> everydayBean) {
        this.everydayBean = everydayBean;
    }
}
