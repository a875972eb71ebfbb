/*
 * Logs at info level; a null message is logged as the text "null".
 */
package com.solrevel.android.qtpz.utils;

import android.util.Log;

/**
 * 调试日志
 */

public class Debug {

    public static void logI(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
