package com.galtavia.yingpu.utils;

public class TimeUtils {

    /**
     * Seconds as minutes and seconds, the seconds padded to two digits: 65 gives "1:05".
     */
    public static String calculateTime(int time) {
        return time / 60 + ":" + (time % 60 / 10 == 0 ? "0" + time % 60 : time % 60);
    }
}
