package com.solrevel.android.qtpz;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The README's start command: with the stand-in server up, launches the manifest's launcher activity under
 * Robolectric (the app's host), prints the texts on its screen and writes a screenshot.
 * Not a test of its own (surefire's default names leave it out); run it with -Dtest=LaunchApp.
 */
public class LaunchApp extends AppTest {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        idle();
        System.out.println("Launched " + launcher.getSimpleName() + ", its screen shows:");
        for (String text : texts(activity.getWindow().getDecorView())) System.out.println("  " + text);
        File png = screenshot(activity, "launch");
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
