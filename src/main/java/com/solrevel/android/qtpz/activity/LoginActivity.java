/*
 * Drives the login screen: a tap on send-code checks the phone number and asks HttpCent for an SMS
 * code, a tap on login checks that account and password are filled in and sends them, and a tap on
 * register opens RegisterActivity. Each HttpCent call passes this activity and a request code. The
 * answer comes back through dataBack with that same code: 1 for the SMS code, 2 for login. A
 * successful login stores the parsed UserInfo, opens MainActivity and closes this screen.
 */
package com.solrevel.android.qtpz.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.bean.UserInfo;
import com.solrevel.android.qtpz.net.HttpCent;
import com.solrevel.android.qtpz.utils.ImageUtils;
import com.solrevel.android.qtpz.utils.MyGsonUtils;
import com.solrevel.android.qtpz.utils.MyTextUtils;
import com.solrevel.android.qtpz.utils.PreferencesHelper;
import com.solrevel.android.qtpz.utils.RegExpUtil;
import com.solrevel.android.qtpz.utils.SkipUtils;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_phone_code)
    EditText editPhoneCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.edit_password)
    EditText editPassword;

    @Override
    public void initView() {
        hideTitleBar();
        // The round launcher icon is loaded through ImageUtils as the logo, cropped to a circle.
        ImageUtils.getInstance().loadCircle(R.mipmap.ic_launcher_round,
                imgLogo);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_send_code, R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                String phone = MyTextUtils.getValueByEditText(editPhone);
                // An empty field and a value that fails RegExpUtil.isPhone both stop here with a
                // hint, so no request is sent.
                if (TextUtils.isEmpty(phone) ||
                        !RegExpUtil.isPhone(phone)) {
                    showInfo("请输入正确的手机号");
                    return;
                }
                HttpCent.getInstance(getContext()).getSms(phone, this, 1);
                break;
            case R.id.tv_login:
                // The login account is read from the same phone field used for the SMS code; only
                // emptiness is checked here, not the phone format.
                String account = MyTextUtils.getValueByEditText(editPhone);
                String password = MyTextUtils.getValueByEditText(editPassword);
                if (TextUtils.isEmpty(account)) {
                    showInfo("请输入登录账号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showInfo("请输入登录密码");
                    return;
                }
                HttpCent.getInstance(getContext()).login(account, password, this, 2);
                break;
            case R.id.tv_register:
                SkipUtils.getInstance(getContext()).startNewActivity(RegisterActivity.class);
                break;

        }
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        switch (type) {
            case 1:
                showInfo("验证码发送成功");
                break;
            case 2:
                // Code 2 is the login answer: the user info is saved before MainActivity starts,
                // and finish removes the login screen so Back does not return to it.
                UserInfo userInfo = MyGsonUtils.getBeanByJson(data,
                        UserInfo.class);
                PreferencesHelper.getInstance().saveUserInfo(userInfo);
                SkipUtils.getInstance(getContext()).startNewActivity(MainActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

}
