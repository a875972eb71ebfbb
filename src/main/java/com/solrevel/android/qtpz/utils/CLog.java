package com.solrevel.android.qtpz.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 网络日志: the first argument is the tag, the rest are joined into the message.
 */

public class CLog {

    public static void i(String tag, String... msgs) {
        Log.i(tag, TextUtils.join(" ", msgs));
    }
}
