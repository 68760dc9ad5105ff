/*
 * Holds a list of course categories, each an id and name string; getData() returns the stored
 * list, which stays null until filled from outside.
 */
package com.galtavia.yingpu.bean.module;

import java.util.List;

public class CourseCategoryList {
    private List<CourseCategory> data;

    public List<CourseCategory> getData() {
        return data;
    }

    public static class CourseCategory {
        private String courseCategoryId;
        private String courseCategoryName;

        public String getCourseCategoryId() {
            return courseCategoryId;
        }

        public String getCourseCategoryName() {
            return courseCategoryName;
        }
    }
}
