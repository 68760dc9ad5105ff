/*
 * Validates whole strings with Pattern.matches, which compiles the regex on every call and needs
 * the entire input to match. For example, "13812345678" is accepted as a mobile number and
 * "12812345678" is not.
 */
package com.galtavia.yingpu.utils;

import java.util.regex.Pattern;

public class Validator {

    /** An 11-digit mainland mobile number starting with 1. */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    private static final String REGEX_EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    public static boolean isMobile(String mobile) {
        return Pattern.matches(REGEX_MOBILE, mobile);
    }

    public static boolean isEmail(String email) {
        return Pattern.matches(REGEX_EMAIL, email);
    }
}
