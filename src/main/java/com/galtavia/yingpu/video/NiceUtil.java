/*
 * Time conversions for the player's labels. Strings of minutes or seconds go through parse() into
 * milliseconds, and formatTime turns milliseconds into clock text.
 */
package com.galtavia.yingpu.video;

import java.util.Locale;

/**
 * 播放器用到的时间换算。
 */
public class NiceUtil {

    /**
     * 分钟数（如 "3" 或 "1.5"）换成毫秒；不是数字时为 0
     */
    public static long getLongFromMinutes(String minutes) {
        // "1.5" gives 1.5 × 60 × 1000 = 90000. The cast drops any fraction of a millisecond.
        return (long) (parse(minutes) * 60 * 1000);
    }

    /**
     * 秒数换成毫秒；不是数字时为 0
     */
    public static long getLongFromSecond(String seconds) {
        return (long) (parse(seconds) * 1000);
    }

    /**
     * 毫秒换成 “分:秒”，满一小时为 “时:分:秒”
     */
    public static String formatTime(long milliseconds) {
        // 3725000 ms is 3725 s, which gives 1 h, 2 min, 5 s and "01:02:05". 754000 ms gives
        // "12:34".
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
