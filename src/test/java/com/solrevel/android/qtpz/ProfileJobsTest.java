/*
 * Robolectric tests for MainActivity's profile tab, PersonInfoActivity and SettingActivity.
 * centre() draws an image view's drawable at its own size and samples the middle pixel, so tests
 * can tell one loaded image from another; reddish() uses it to spot the red avatar the test
 * uploads. mineTab() taps the fourth bottom tab and returns the view of "fragment_tab_3". The
 * account helpers tap, type, logIn and assertReachesMain come from AccountJobsTest.
 */
package com.solrevel.android.qtpz;

import static com.solrevel.android.qtpz.AccountJobsTest.assertReachesMain;
import static com.solrevel.android.qtpz.AccountJobsTest.logIn;
import static com.solrevel.android.qtpz.AccountJobsTest.tap;
import static com.solrevel.android.qtpz.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrevel.android.qtpz.activity.AboutUsActivity;
import com.solrevel.android.qtpz.activity.AddressMgrActivity;
import com.solrevel.android.qtpz.activity.MainActivity;
import com.solrevel.android.qtpz.activity.MerchandiseActivity;
import com.solrevel.android.qtpz.activity.MyOrderListActivity;
import com.solrevel.android.qtpz.activity.PersonInfoActivity;
import com.solrevel.android.qtpz.activity.SettingActivity;
import com.solrevel.android.qtpz.bean.UserInfo;
import com.solrevel.android.qtpz.utils.PreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/** The profile tab, person info and settings. */
public class ProfileJobsTest extends AppTest {

    /** The colour at the centre of what the image view shows. */
    static int centre(ImageView v) {
        Drawable d = v.getDrawable();
        // A drawable with no intrinsic size reports -1, and createBitmap would then throw.
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    static boolean reddish(ImageView v) {
        int c = centre(v);
        // The loose thresholds accept a red that is slightly off after decoding and scaling.
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
    }

    static View mineTab(MainActivity main) {
        tap(main.tabBottomBar.getChildAt(3));
        return main.getSupportFragmentManager().findFragmentByTag("fragment_tab_3").getView();
    }

    @Test
    public void profileTabShowsAccountAndOpensEachEntry() throws Exception {
        UserInfo user = newUser("pw1");
        MainActivity main = start(MainActivity.class);
        View mine = mineTab(main);
        assertTrue(texts(mine).contains(user.getAccountName()));
        // An image view holding the loading drawable gives the reference colour, so any other
        // centre colour means a different image has replaced it.
        ImageView placeholder = new ImageView(main);
        placeholder.setImageResource(R.drawable.ic_image_loading);
        ImageView head = mine.findViewById(R.id.img_head);
        waitUntil("the server's default avatar", () -> centre(head) != centre(placeholder));
        // Each row holds the view to tap, the class it should open and the expected extra: an int
        // "type" for MerchandiseActivity, otherwise the string "data_one", or null where no such
        // extra is set.
        Object[][] entries = {{R.id.btn_setting, SettingActivity.class, null},
                {R.id.img_head, PersonInfoActivity.class, null}, {R.id.tv_address_mgr, AddressMgrActivity.class, null},
                {R.id.tv_mine_collection, MerchandiseActivity.class, 0}, {R.id.tv_mine_recent, MerchandiseActivity.class, 1},
                {R.id.tv_all_order, MyOrderListActivity.class, "data_one"}, {R.id.tv_wait_pay, MyOrderListActivity.class, "data_one"},
                {R.id.tv_wait_send, MyOrderListActivity.class, "data_two"}, {R.id.tv_wait_sh, MyOrderListActivity.class, "data_three"},
                {R.id.tv_wait_comment, MyOrderListActivity.class, "data_four"},
                {R.id.tv_wait_return_money, MyOrderListActivity.class, "data_five"}};
        for (Object[] e : entries) {
            tap(mine.findViewById((Integer) e[0]));
            Intent next = nextStarted(main);
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            // An int "type" that is missing reads as -1, and a missing "data_one" reads as null,
            // so either case fails the match.
            assertEquals(e[2], e[1] == MerchandiseActivity.class ? next.getIntExtra("type", -1) : next.getStringExtra("data_one"));
            // Building each screen from the captured intent checks that it starts without
            // throwing.
            Robolectric.buildActivity(((Class<?>) e[1]).asSubclass(Activity.class), next).setup();
        }
        tap(mine.findViewById(R.id.tv_clear_hc));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("是否清楚缓存数据", ((TextView) alert.findViewById(R.id.tv_alert)).getText().toString());
        tap(alert.findViewById(R.id.tv_sure));
        // The main looper's clock is moved on two seconds so that delayed work runs before the
        // toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已清除完毕", toast());
        tap(mine.findViewById(R.id.tv_down_qcode));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share));
        Intent share = nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/files/app.apk"));
    }

    @Test
    public void pickedAvatarIsUploadedStoredAndShownOnProfile() throws Exception {
        UserInfo user = newUser("pw1");
        MainActivity main = start(MainActivity.class);
        ImageView mineHead = mineTab(main).findViewById(R.id.img_head);
        PersonInfoActivity info = start(PersonInfoActivity.class);
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList(
                user.getAccountName(), user.getUserName(), user.getUserPhone(), user.getInvitationCode())));
        tap(info, R.id.ll_head);
        // The shadow records the picker request instead of opening a gallery.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(info.getCacheDir(), "red.png");
        // A 60×40 solid red PNG is written to the cache and handed back as the picked file's Uri.
        Bitmap red = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitForToast("头像修改成功");
        String url = PreferencesHelper.getInstance().getProfileIcon();
        // The URL stored locally must equal the headerUrl the server now holds for this user.
        assertTrue(url, post("/web/user/getUserInformation", "userId=" + user.getId()).contains("\"headerUrl\":\"" + url + "\""));
        // The profile tab that was already open must update to the new avatar.
        waitUntil("avatar on the open profile tab", () -> reddish(mineHead));
        ImageView freshHead = mineTab(start(MainActivity.class)).findViewById(R.id.img_head);
        // A new MainActivity must load the stored avatar as well.
        waitUntil("stored avatar on a new profile tab", () -> reddish(freshHead));
    }

    @Test
    public void aboutUsShowsVersion() throws Exception {
        newUser("pw1");
        SettingActivity setting = start(SettingActivity.class);
        tap(setting, R.id.tv_about_us);
        AboutUsActivity about = start(AboutUsActivity.class, nextStarted(setting));
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // The text must match the package's own versionName, prefixed with "版本信息V".
        assertEquals("版本信息V" + version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(version.length() > 0);
    }

    @Test
    public void passwordChangeLetsNewPasswordLogIn() throws Exception {
        UserInfo user = newUser("old1");
        SettingActivity setting = start(SettingActivity.class);
        type(setting, R.id.edit_old_password, "old1");
        type(setting, R.id.edit_new_password, "new2");
        tap(setting, R.id.tv_change_password);
        waitForToast("密码修改成功");
        assertReachesMain(logIn(user.getAccountName(), "new2"));
    }

    @Test
    public void passwordChangeRefusals() throws Exception {
        UserInfo user = newUser("old1");
        SettingActivity setting = start(SettingActivity.class);
        type(setting, R.id.edit_new_password, "new2");
        // The value tap returns is compared with the message shown when the old password is
        // missing.
        assertEquals("请输入原密码", tap(setting, R.id.tv_change_password));
        type(setting, R.id.edit_old_password, "bad1");
        // Emptying the new password triggers the new-password message.
        type(setting, R.id.edit_new_password, "");
        assertEquals("请输入新密码", tap(setting, R.id.tv_change_password));
        type(setting, R.id.edit_new_password, "new2");
        tap(setting, R.id.tv_change_password);
        waitForToast("原密码错误");
        logIn(user.getAccountName(), "new2");
        // The wrong old password is rejected, so the password stays unchanged and the new one
        // fails to log in.
        waitForToast("密码错误");
    }
}
