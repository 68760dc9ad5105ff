package com.galtavia.yingpu.utils;

import java.text.DecimalFormat;

public class MathUtils {

    /** The number with two decimals, for example 9.5 gives "9.50". */
    public static String StringToPoint2(double number) {
        return new DecimalFormat("0.00").format(number);
    }
}
