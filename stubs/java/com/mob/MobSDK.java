// Stand-in for MobSDK (com.mob.MobSDK, the ShareSDK core), which no registry serves: the app only
// initializes it, so this keeps the context and the app key/secret it was given.
package com.mob;

import android.content.Context;
import android.util.Log;

public final class MobSDK {
    private static Context context;
    private static String appKey;
    private static String appSecret;

    private MobSDK() {
    }

    public static void init(Context ctx, String key, String secret) {
        context = ctx.getApplicationContext();
        appKey = key;
        appSecret = secret;
        Log.i("MobSDK", "init " + appKey);
    }
}
