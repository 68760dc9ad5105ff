/*
 * Holds one list entry's id, price and desc as text; only price has a getter, and it returns the
 * price string exactly as it was set.
 */
package com.galtavia.yingpu.bean.chongzhiBean;

public class ChongzhiListBean {
    private String id;
    private String price;
    private String desc;

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
