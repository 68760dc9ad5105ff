/*
 * Mutable holder for five String fields with getters and setters only; each is null until set.
 */
package com.galtavia.yingpu.bean;

public class IntegralListBean {
    /**
     * add_gold, old_gold and new_gold are independent Strings. Nothing here computes one from the
     * others or checks that they agree, so any arithmetic must parse them first and cope with
     * null.
     */
    private String add_gold;
    private String old_gold;
    private String miaoshu;
    private String createtime;
    private String new_gold;

    public String getAdd_gold() {
        return add_gold;
    }

    public void setAdd_gold(String add_gold) {
        this.add_gold = add_gold;
    }

    public String getOld_gold() {
        return old_gold;
    }

    public void setOld_gold(String old_gold) {
        this.old_gold = old_gold;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getNew_gold() {
        return new_gold;
    }

    public void setNew_gold(String new_gold) {
        this.new_gold = new_gold;
    }
}
