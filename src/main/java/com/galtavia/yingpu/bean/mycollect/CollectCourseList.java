/*
 * Holds a list of CollectCourse items, returned as stored and null until filled.
 */
package com.galtavia.yingpu.bean.mycollect;

import java.util.List;

public class CollectCourseList {
    private List<CollectCourse> data;

    public List<CollectCourse> getData() {
        return data;
    }
}
