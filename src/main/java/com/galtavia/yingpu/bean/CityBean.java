/*
 * Holds one region entry as four Strings, id, city_name, level and parent_id, each with a getter
 * and setter.
 */
package com.galtavia.yingpu.bean;

public class CityBean {
    private String id;
    private String city_name;
    private String level;
    /**
     * Held as a String like id, so matching it against another entry's id needs equals, not ==.
     */
    private String parent_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
