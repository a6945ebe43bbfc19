/*
 * Plain stand-in for the Umeng push SDK's log (the SDK is not served by any registry here): writes
 * to the Android log.
 */
package com.umeng.message.common;

import android.util.Log;

public class UmLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
