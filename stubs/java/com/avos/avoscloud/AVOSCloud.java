// Stand-in for LeanCloud's AVOSCloud (com.avos.avoscloud), which no registry serves: the app only
// initializes it, so this keeps the context and the app id/key it was given.
package com.avos.avoscloud;

import android.content.Context;
import android.util.Log;

public final class AVOSCloud {
    private static Context applicationContext;
    private static String appId;
    private static String appKey;

    private AVOSCloud() {
    }

    public static void initialize(Context context, String id, String key) {
        applicationContext = context.getApplicationContext();
        appId = id;
        appKey = key;
        Log.i("AVOSCloud", "initialized for app " + appId);
    }
}
