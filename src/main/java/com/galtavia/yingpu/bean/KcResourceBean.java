/*
 * Holds one resource entry. title, type, doc_url and file_name are readable; doc_id, sort and a_id
 * have setters only.
 */
package com.galtavia.yingpu.bean;

public class KcResourceBean {
    private String doc_id;
    private String title;
    private String sort;
    private String type;
    private String a_id;
    /**
     * doc_url and file_name are separate fields, and nothing here derives one from the other.
     */
    private String doc_url;
    private String file_name;

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getDoc_url() {
        return doc_url;
    }

    public void setDoc_url(String doc_url) {
        this.doc_url = doc_url;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
