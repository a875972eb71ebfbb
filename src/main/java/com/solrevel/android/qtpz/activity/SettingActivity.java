/*
 * Opens the about screen or, after checking that both fields are filled, sends request 1 with the
 * old and new passwords; its answer empties both fields.
 */
package com.solrevel.android.qtpz.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.net.HttpCent;
import com.solrevel.android.qtpz.utils.MyTextUtils;
import com.solrevel.android.qtpz.utils.SkipUtils;

/**
 * 设置: about us, and changing the login password.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.edit_old_password)
    EditText editOldPassword;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setTitle("设置");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_about_us, R.id.tv_change_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_about_us://关于我们
                SkipUtils.getInstance(getContext()).startNewActivity(AboutUsActivity.class);
                break;
            case R.id.tv_change_password://修改密码
                String oldPassword = MyTextUtils.getValueByEditText(editOldPassword);
                String newPassword = MyTextUtils.getValueByEditText(editNewPassword);
                // Only emptiness is checked here: the new password may equal the old one, and the
                // server decides whether the old one is right.
                if (TextUtils.isEmpty(oldPassword)) {
                    showInfo("请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    showInfo("请输入新密码");
                    return;
                }
                HttpCent.getInstance(getContext()).changeLoginPassword(oldPassword, newPassword, this, 1);
                break;
        }
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        // Other request types only get the base class logging.
        if (type == 1) {
            // Emptying the fields means a second tap hits the empty checks instead of resending
            // the same change.
            editOldPassword.setText("");
            editNewPassword.setText("");
            showInfo("密码修改成功");
        }
    }
}
