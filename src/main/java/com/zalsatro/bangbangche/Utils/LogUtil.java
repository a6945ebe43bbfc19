/*
 * Sends error and debug log lines to Android's Log, but only while MyApplication.is_debug is true;
 * otherwise calls are dropped.
 */
package com.zalsatro.bangbangche.Utils;

import android.util.Log;

import com.zalsatro.bangbangche.MyApplication;

/**
 * 当前类注释:日志输出工具类，只有在调试模式才会输出日志
 */

public class LogUtil {

    public static void e(String tag, String msg) {
        if (MyApplication.is_debug==true){
            Log.e(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (MyApplication.is_debug==true){
            Log.d(tag, msg);
        }
    }
}
