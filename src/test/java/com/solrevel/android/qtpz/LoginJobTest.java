package com.solrevel.android.qtpz;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.solrevel.android.qtpz.activity.LoginActivity;
import com.solrevel.android.qtpz.activity.MainActivity;
import com.solrevel.android.qtpz.bean.UserInfo;
import com.solrevel.android.qtpz.utils.PreferencesHelper;

import org.junit.Test;

public class LoginJobTest extends AppTest {

    @Test
    public void registeredUserLogsInToMain() throws Exception {
        UserInfo user = newUser("secret1");
        PreferencesHelper.getInstance().clear();
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_phone)).setText(user.getAccountName());
        ((EditText) login.findViewById(R.id.edit_password)).setText("secret1");
        login.findViewById(R.id.tv_login).performClick();
        waitUntil("main screen", login::isFinishing);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user.getId(), PreferencesHelper.getInstance().getUserInfo().getId());
        MainActivity main = start(MainActivity.class, next);
        idle();
        screenshot(main, "main");
    }
}
