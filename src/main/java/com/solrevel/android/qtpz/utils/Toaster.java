/*
 * Shows a short toast with the given text through the application context.
 */
package com.solrevel.android.qtpz.utils;

import android.widget.Toast;

import com.solrevel.android.qtpz.MyApplication;

/**
 * 吐司工具类
 */

public class Toaster {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

}
