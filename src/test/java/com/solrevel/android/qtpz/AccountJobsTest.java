/*
 * Drives the account screens through Robolectric against the StandInServer that AppTest starts.
 * Each test starts an activity, fills fields with type, presses buttons with tap, and then checks
 * the toast, the loading dialog, whether the activity finishes and which activity it started next.
 * Accounts come from newUser, which also stores a user as logged in. Server answers arrive later
 * on the main looper, so they are awaited with waitUntil or waitForToast. Input checks that refuse
 * before any request are read right after the tap.
 */
package com.solrevel.android.qtpz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.solrevel.android.qtpz.activity.LoginActivity;
import com.solrevel.android.qtpz.activity.MainActivity;
import com.solrevel.android.qtpz.activity.RegisterActivity;
import com.solrevel.android.qtpz.bean.UserInfo;
import com.solrevel.android.qtpz.utils.PreferencesHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Start, log in, SMS code, register and the main screen. */
public class AccountJobsTest extends AppTest {

    /**
     * Sets the text of the EditText found by id; a ClassCastException follows if the id names
     * another kind of view.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view (after clearing the toasts) and returns the toast it showed at once, if any. */
    static String tap(View v) {
        // Clearing first means a toast from an earlier step cannot be returned as this tap's
        // answer; the result is null when the tap shows none.
        ShadowToast.reset();
        v.performClick();
        // Runs only what is already queued on the main looper, so a toast that waits for a network
        // answer is not caught here and needs waitForToast.
        idle();
        return toast();
    }

    static String tap(Activity a, int id) {
        return tap(a.findViewById(id));
    }

    /**
     * Starts a fresh LoginActivity on each call and returns it without waiting, leaving the
     * outcome of the request to the caller.
     */
    static LoginActivity logIn(String account, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_phone, account);
        type(login, R.id.edit_password, password);
        tap(login, R.id.tv_login);
        return login;
    }

    static void assertReachesMain(LoginActivity login) {
        // Polls until the login screen finishes, then requires that the activity it started is
        // MainActivity; if it started none, nextStarted is null and the check throws.
        waitUntil("main screen", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void launcherOpensLoginScreen() {
        // Asks the package manager which activity the launcher intent resolves to within this
        // package, so the manifest entry is checked, not just the class.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name);
        LoginActivity login = start(LoginActivity.class);
        // texts gives an empty field's hint in brackets, so the two bracketed entries are the
        // empty phone and password fields.
        assertTrue(texts(login.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "[请输入手机号]", "[请输入密码]", "发送验证码", "登录")));
    }

    @Test
    public void registeredUserLogsInToMain() throws Exception {
        UserInfo user = newUser("secret1");
        newUser("other1"); // stored in its place: the login must store its own user
        // newUser stored other1 last, so the id check below passes only if the login itself stored
        // the user that logged in.
        assertReachesMain(logIn(user.getAccountName(), "secret1"));
        assertEquals(user.getId(), PreferencesHelper.getInstance().getUserInfo().getId());
    }

    @Test
    public void loginRefusalsKeepLoginScreen() throws Exception {
        UserInfo user = newUser("secret1");
        LoginActivity login = logIn("", "secret1");
        // logIn drops tap's result, but the refusal is still the latest toast, so toast() reads
        // it.
        assertEquals("请输入登录账号", toast());
        type(login, R.id.edit_phone, user.getAccountName());
        type(login, R.id.edit_password, "");
        assertEquals("请输入登录密码", tap(login, R.id.tv_login));
        // Empty-field refusals open no loading dialog, which shows that no request was sent; the
        // wrong password is only refused by the server after the third tap.
        assertNull("no request yet", ShadowDialog.getLatestDialog());
        type(login, R.id.edit_password, "wrong1");
        tap(login, R.id.tv_login);
        waitForToast("密码错误");
        // After a refused password, the screen stays open and starts nothing.
        assertFalse(login.isFinishing());
        assertNull(nextStarted(login));
    }

    @Test
    public void smsCodeOnlyForValidPhone() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_phone, "12345678901");
        assertEquals("请输入正确的手机号", tap(login, R.id.tv_send_code));
        assertNull("no request", ShadowDialog.getLatestDialog());
        type(login, R.id.edit_phone, "13912345678");
        tap(login, R.id.tv_send_code);
        // The loading dialog opens when the request starts, so finding it proves a request went
        // out before the answer came.
        assertNotNull("request's loading dialog", ShadowDialog.getLatestDialog());
        waitForToast("验证码发送成功");
    }

    /** The code the SMS carries: the stand-in server hands it back in its answer. */
    static String sentCode(RegisterActivity reg) throws Exception {
        // Reads RegisterActivity's private smsCode by reflection; if the field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        Field f = RegisterActivity.class.getDeclaredField("smsCode");
        f.setAccessible(true);
        return (String) f.get(reg);
    }

    @Test
    public void registeredAccountCanLogIn() throws Exception {
        // "137" plus the last eight digits of nanoTime, zero-padded: nanoTime 5123456789012 gives
        // 13756789012, an eleven-digit number unlikely to be registered already.
        String phone = String.format("137%08d", System.nanoTime() % 100000000);
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.edit_phone, phone);
        tap(reg, R.id.tv_send_code);
        waitForToast("验证码发送成功");
        // Types the code the activity itself received, so the code check passes.
        type(reg, R.id.edit_phone_code, sentCode(reg));
        type(reg, R.id.edit_password, "pw2");
        tap(reg, R.id.tv_register);
        waitForToast("注册成功，请登录");
        // A successful registration closes the screen, and logging in with the new phone proves
        // that the account exists.
        assertTrue(reg.isFinishing());
        assertReachesMain(logIn(phone, "pw2"));
    }

    @Test
    public void registerRefusesBadPhoneWrongCodeAndEmptyFields() throws Exception {
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.edit_phone, "2345");
        type(reg, R.id.edit_password, "pw2");
        // Checks run in a fixed order, phone then code then password: each step fixes the field
        // that was refused, and the next toast names the next field.
        assertEquals("请输入正确的手机号", tap(reg, R.id.tv_register));
        type(reg, R.id.edit_phone, String.format("136%08d", System.nanoTime() % 100000000));
        // Before any code is sent, an empty code field is refused with the same message as a wrong
        // one.
        assertEquals("请输入正确的验证码", tap(reg, R.id.tv_register));
        tap(reg, R.id.tv_send_code);
        waitForToast("验证码发送成功");
        type(reg, R.id.edit_phone_code, "0");
        assertEquals("请输入正确的验证码", tap(reg, R.id.tv_register));
        type(reg, R.id.edit_phone_code, sentCode(reg));
        type(reg, R.id.edit_password, "");
        assertEquals("请输入密码", tap(reg, R.id.tv_register));
        // No refusal closes the register screen.
        assertFalse(reg.isFinishing());
    }

    @Test
    public void mainTabsShowTheirFragmentAndBackTwiceLeaves() throws Exception {
        newUser("pw1");
        MainActivity main = start(MainActivity.class);
        // The tabs are tapped out of order and end on tab 0, so each switch must hide the fragment
        // shown before it.
        for (int t : new int[]{3, 1, 2, 0}) {
            tap(main.tabBottomBar.getChildAt(t));
            for (int i = 0; i < 4; i++) {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag("fragment_tab_" + i);
                // Every tag from fragment_tab_0 to fragment_tab_3 is looked up at the first tap,
                // so all four fragments must already exist; exactly the tapped one may be visible.
                assertEquals("tab " + t + ", fragment " + i, i == t, f.isVisible());
            }
        }
        // Only ACTION_DOWN is sent: the first press shows a toast and keeps the activity, and the
        // second press right after finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出应用", toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }
}
