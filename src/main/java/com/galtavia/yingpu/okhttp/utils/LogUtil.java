/*
 * Debug logging wrappers: every method prints only while the static isDebug flag is true, which
 * starts true and is switched through LogUtilInterface.setIsDebug. The one-argument forms call the
 * two-argument ones with a fixed tag. sysoPrint writes to standard output instead of the Android
 * log.
 */
package com.galtavia.yingpu.okhttp.utils;

import android.util.Log;

/**
 *日志工具类
 */
public class LogUtil {
    private static boolean isDebug=true;
    public static void printLog_D(String info) {
        if(isDebug){
            printLog_D("logUtil==-",info);
        }
    }

    public static void printLog_D(String tag,String info) {
        if(isDebug){
            Log.d(tag,info);
        }
    }

    public static void printLog_I(String info) {
        if(isDebug){
            printLog_I("logUtil==-",info);
        }
    }

    public static void printLog_I(String tag,String info) {
        if(isDebug){
            Log.i(tag,info);
        }
    }

    public static void printLog_E(String info) {
        if(isDebug){
            printLog_E("logUtil==-",info);
        }
    }

    public static void printLog_E(String tag,String info) {
        if(isDebug){
            Log.e(tag,info);
        }
    }

    public static void sysoPrint(String info){
        if(isDebug){
            System.out.println(info);
        }
    }


    public static abstract class LogUtilInterface{

        /**
         * Changes the flag for all callers at once, since it is a single static field.
         */
        public static void setIsDebug(boolean isDebug){
            LogUtil.isDebug=isDebug;
        }

    }

}
