/*
 * Collects phone, sms code and password, checks them on the device, and sends request 1 for a code
 * or request 2 to register. The getSms answer fills smsCode and smsPhone, which the register click
 * compares with the entered code and phone.
 */
package com.solrevel.android.qtpz.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.net.HttpCent;
import com.solrevel.android.qtpz.utils.MyTextUtils;
import com.solrevel.android.qtpz.utils.RegExpUtil;

/**
 * 注册: phone, sms code and password. On success it returns to the login screen that opened it.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_phone_code)
    EditText editPhoneCode;
    @BindView(R.id.edit_password)
    EditText editPassword;

    /**
     * The code and phone of the last getSms answer; the code stays null when the server does not
     * send it back, and then any entered code is accepted.
     */
    private String smsCode;
    private String smsPhone;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        setTitle("注册");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_send_code, R.id.tv_register})
    public void onViewClicked(View view) {
        String phone = MyTextUtils.getValueByEditText(editPhone);
        // This check runs before either button's action, so both need a valid phone number.
        if (TextUtils.isEmpty(phone) || !RegExpUtil.isPhone(phone)) {
            showInfo("请输入正确的手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send_code:
                HttpCent.getInstance(getContext()).getSms(phone, this, 1);
                break;
            case R.id.tv_register:
                String code = MyTextUtils.getValueByEditText(editPhoneCode);
                String password = MyTextUtils.getValueByEditText(editPassword);
                // With smsCode set, code and phone must both match the last answer: a code sent to
                // one number, followed by changing the number, is rejected even with the right
                // code.
                if (TextUtils.isEmpty(code) || (smsCode != null && !(smsCode.equals(code) && phone.equals(smsPhone)))) {
                    showInfo("请输入正确的验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showInfo("请输入密码");
                    return;
                }
                // Only phone and password are sent; the code is checked only here.
                HttpCent.getInstance(getContext()).register(phone, password, this, 2);
                break;
        }
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        switch (type) {
            case 1:
                // data is the getSms answer as a JSON string; when parsing yields null, the
                // earlier code and phone stay.
                JSONObject sms = JSONObject.parseObject((String) data);
                if (sms != null) {
                    smsCode = sms.getString("code");
                    smsPhone = sms.getString("userPhone");
                }
                showInfo("验证码发送成功");
                break;
            case 2:
                showInfo("注册成功，请登录");
                finish();
                break;
        }
    }
}
