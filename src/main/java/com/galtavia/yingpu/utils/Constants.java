package com.galtavia.yingpu.utils;

public class Constants {

    /** The video id playing in the floating window, "" when none. */
    public static String FLOATING_VIDEO_ID = "";

    /** UpdateEvent texts that start and close the floating video window. */
    public static final String FLOG_START_FLOAT_WINDOW = "start_float_window";
    public static final String FLOG_COLSE_FLOAT_WINDOW = "close_float_window";
}
