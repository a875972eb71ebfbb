// Stand-in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing), which no registry serves: the app only
// calls initDisplayOpinion, and with no scanner view here there is nothing to set up.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public final class ZXingLibrary {
    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
    }
}
