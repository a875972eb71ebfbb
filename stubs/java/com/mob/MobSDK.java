// Stand-in for MobSDK (com.mob.MobSDK, the ShareSDK core), which no registry serves: the app only
// initializes it, and there is nothing to set up here.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private MobSDK() {
    }

    public static void init(Context ctx, String key, String secret) {
    }
}
