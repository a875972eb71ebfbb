// Stand-in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing), which no registry serves: the app only
// calls initDisplayOpinion, which records the screen size and density the scanner view is laid out with.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ZXingLibrary {
    private static int screenWidth;
    private static int screenHeight;
    private static float density;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }
}
