package com.solrevel.android.qtpz.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Open activities, added by BaseActivity.onCreate and removed in its onDestroy, so exitApp can
 * finish them all.
 */

public class ActivityGroup {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity, newest first. The list is copied because each finish leads
     * to removeActivity.
     */
    public static void exitApp() {
        List<Activity> open = new ArrayList<>(activities);
        for (int i = open.size() - 1; i >= 0; i--) {
            if (!open.get(i).isFinishing()) {
                open.get(i).finish();
            }
        }
        activities.clear();
    }
}
