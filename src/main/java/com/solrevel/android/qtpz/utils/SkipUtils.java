/*
 * Starts activities from whichever context was last passed to getInstance, optionally attaching up
 * to four extras under the keys data_one to data_four. One shared instance is kept, but the
 * context is a static field replaced on every getInstance call, so callers should call getInstance
 * with their own context right before each start.
 */
package com.solrevel.android.qtpz.utils;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * activity跳转工具类
 */

public class SkipUtils {

    private static Context context;
    private static volatile SkipUtils skipUtils;

    private SkipUtils() {
    }

    public static SkipUtils getInstance(Context context) {
        // Overwrites the stored context even when the instance already exists.
        SkipUtils.context = context;
        if (skipUtils == null) {
            synchronized (SkipUtils.class) {
                if (skipUtils == null) {
                    skipUtils = new SkipUtils();
                }
            }
        }
        return skipUtils;
    }


    public void startNewActivity(Class<?> clas) {
        Intent intent = new Intent(context, clas);
        context.startActivity(intent);
    }

    public void startNewActivityWithData(Class<?> clas, Object obj1) {
        Intent intent = new Intent(context, clas);
        // Each extra is cast to Serializable, so a non-Serializable argument throws
        // ClassCastException before the activity starts; null passes the cast.
        intent.putExtra("data_one", (Serializable) obj1);
        context.startActivity(intent);
    }

    public void startNewActivityWithData2(Class<?> clas, Object obj1, Object obj2) {
        Intent intent = new Intent(context, clas);
        intent.putExtra("data_one", (Serializable) obj1);
        intent.putExtra("data_two", (Serializable) obj2);
        context.startActivity(intent);
    }

    public void startNewActivityWithData3(Class<?> clas, Object obj1, Object obj2, Object obj3) {
        Intent intent = new Intent(context, clas);
        intent.putExtra("data_one", (Serializable) obj1);
        intent.putExtra("data_two", (Serializable) obj2);
        intent.putExtra("data_three", (Serializable) obj3);
        context.startActivity(intent);
    }

    public void startNewActivityWithData4(Class<?> clas, Object obj1, Object obj2, Object obj3, Object obj4) {
        Intent intent = new Intent(context, clas);
        intent.putExtra("data_one", (Serializable) obj1);
        intent.putExtra("data_two", (Serializable) obj2);
        intent.putExtra("data_three", (Serializable) obj3);
        intent.putExtra("data_four", (Serializable) obj4);
        context.startActivity(intent);
    }


}
