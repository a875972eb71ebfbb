// Stand-in for LeanCloud's AVOSCloud (com.avos.avoscloud), which no registry serves: the app only
// initializes it, and there is nothing to set up here.
package com.avos.avoscloud;

import android.content.Context;

public final class AVOSCloud {
    private AVOSCloud() {
    }

    public static void initialize(Context context, String id, String key) {
    }
}
