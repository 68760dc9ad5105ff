/*
 * True only for null or zero length; a string of spaces counts as non-empty.
 */
package com.galtavia.yingpu.utils;

public class JudgeNullUtils {

    public static boolean isNullOrEmptyString(String str) {
        return str == null || str.length() == 0;
    }
}
