/*
 * Holds one question entry. a_title and description are readable, while a_id has only a setter and
 * can't be read back through this class.
 */
package com.galtavia.yingpu.bean;

public class CommonProblem {
    private String a_id;
    private String a_title;
    private String description;

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
