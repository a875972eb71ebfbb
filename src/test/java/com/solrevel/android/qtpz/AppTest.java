package com.solrevel.android.qtpz;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.solrevel.android.qtpz.bean.BaseBody;
import com.solrevel.android.qtpz.bean.UserInfo;
import com.solrevel.android.qtpz.utils.DialogUtils;
import com.solrevel.android.qtpz.utils.MyGsonUtils;
import com.solrevel.android.qtpz.utils.PreferencesHelper;
import com.solrevel.android.qtpz.utils.Tools;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Base of the app's tests: the stand-in server on this machine, Robolectric as the host, and waits for the
 * answers that come back through the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start(18080);
    }

    /**
     * Lets what a test's last tap posted run (ButterKnife turns taps back on that way), and closes a loading box
     * that a request still under way left open, so that it does not reach into the next test.
     */
    @After
    public void settle() {
        idle();
        DialogUtils.getInstance().disMissDialog();
    }

    private static int users;

    /**
     * Registers a fresh account on the stand-in server (a phone no other test uses), stores it as the logged-in user
     * the way LoginActivity does and returns it.
     */
    public static UserInfo newUser(String password) throws Exception {
        String phone = String.format("139%04d%04d", (int) (System.nanoTime() % 10000), ++users);
        String body = post("/web/user/passwordRegister", "accountName=" + phone + "&passWord=" + password);
        BaseBody answer = MyGsonUtils.getBeanByJson(body, BaseBody.class);
        UserInfo user = MyGsonUtils.getBeanByJson(MyGsonUtils.toJson(answer.getResult()), UserInfo.class);
        PreferencesHelper.getInstance().saveUserInfo(user);
        return user;
    }

    /** POSTs a form to the stand-in server, as the app's settings address it, and returns its answer. */
    public static String post(String path, String form) throws Exception {
        String base = Tools.getMetaData(RuntimeEnvironment.getApplication(), "base_path");
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** A tap, then the main looper runs, as between a user's taps (ButterKnife takes no tap until then). */
    public static void click(View v) {
        assertTrue(v.performClick());
        idle();
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    public static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    public static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The activity that the given one started last. */
    public static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Texts of every visible TextView under the view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().toString().trim();
            if (s.isEmpty() && t.getHint() != null) s = "[" + t.getHint() + "]";
            if (!s.isEmpty()) out.add(s);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the activity's window into target/screens/NAME.png and returns the file. */
    public static File screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
