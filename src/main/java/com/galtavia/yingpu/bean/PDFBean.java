/*
 * Holds one document entry's fields as text, with getters and setters and no validation or other
 * logic; any field that was never set reads back as null.
 */
package com.galtavia.yingpu.bean;

public class PDFBean {
    private String a_id;
    private String a_title;
    private String leixing;
    private String createtime;
    private String description;
    /**
     * read_num and shoucang_num are counts stored as Strings, so they must be parsed before
     * arithmetic, and a blank or non-numeric value passes through unchanged.
     */
    private String read_num;
    private String if_shoucang;
    /**
     * if_shoucang is a flag kept as text, and this class does not define which strings mean true.
     */
    private String shoucang_num;
    private String if_buy;
    /**
     * fj_drss is returned exactly as stored, and nothing here checks its form.
     */
    private String fj_drss;

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getIf_shoucang() {
        return if_shoucang;
    }

    public void setIf_shoucang(String if_shoucang) {
        this.if_shoucang = if_shoucang;
    }

    public String getShoucang_num() {
        return shoucang_num;
    }

    public void setShoucang_num(String shoucang_num) {
        this.shoucang_num = shoucang_num;
    }

    public void setIf_buy(String if_buy) {
        this.if_buy = if_buy;
    }

    public String getFj_drss() {
        return fj_drss;
    }

    public void setFj_drss(String fj_drss) {
        this.fj_drss = fj_drss;
    }
}
