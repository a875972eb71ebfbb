/*
 * Reads the user from PreferencesHelper to fill the profile fields, and drives the avatar change
 * through onActivityResult and two chained requests handled in dataBack. headUrl is the only state
 * carried between the two answers, so request 2 is sent only from the request 1 answer.
 */
package com.solrevel.android.qtpz.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureConfig;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.bean.UserInfo;
import com.solrevel.android.qtpz.events.ProfileIconUpdateEvent;
import com.solrevel.android.qtpz.net.HttpCent;
import com.solrevel.android.qtpz.utils.ImageUtils;
import com.solrevel.android.qtpz.utils.MyGsonUtils;
import com.solrevel.android.qtpz.utils.PictureSelectorUtil;
import com.solrevel.android.qtpz.utils.PreferencesHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 个人信息: the stored user's details. Tapping the avatar picks an image, uploads it (request 1),
 * sets it as the user's header (request 2), then saves it and tells MineFragment.
 */
public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;

    /**
     * The uploaded avatar url, set by request 1 and saved when request 2 succeeds.
     */
    private String headUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initView() {
        setTitle("个人信息");
    }

    @Override
    public void initData() {
        UserInfo userInfo = PreferencesHelper.getInstance().getUserInfo();
        tvAccount.setText(userInfo.getAccountName());
        tvUserName.setText(userInfo.getUserName());
        tvUserPhone.setText(userInfo.getUserPhone());
        tvInvitationCode.setText(userInfo.getInvitationCode());
        // A locally saved icon, set after a successful change, wins over the header url stored
        // with the user info; an empty one falls back to it.
        String icon = PreferencesHelper.getInstance().getProfileIcon();
        ImageUtils.getInstance().loadCircle(TextUtils.isEmpty(icon) ? userInfo.getHeaderUrl() : icon, imgHead);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.ll_head)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head://更换头像
                // The pick comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
                PictureSelectorUtil.getInstance(this).openGallery(1, true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<String> images = ImageUtils.getImageListByIntent(data);
            if (images != null) {
                // Only the first picked image is uploaded.
                HttpCent.getInstance(getContext()).loadImage(images.get(0), this, 1);
            }
        }
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        switch (type) {
            case 1:
                // The upload answers the stored urls, comma-separated.
                headUrl = ImageUtils.getImgListBySplit(MyGsonUtils.getBeanByJson(data, String.class)).get(0);
                // The new url is sent under the stored user's id; the local save waits for the
                // request 2 answer.
                HttpCent.getInstance(getContext()).upUserhead(PreferencesHelper.getInstance().getUserInfo().getId(), headUrl, this, 2);
                break;
            case 2:
                // Saved here, so initData on a later visit shows the new avatar through
                // getProfileIcon.
                PreferencesHelper.getInstance().setProfileIcon(headUrl);
                ImageUtils.getInstance().loadCircle(headUrl, imgHead);
                // Posted on the default EventBus so subscribed screens can redraw the avatar.
                EventBus.getDefault().post(new ProfileIconUpdateEvent(headUrl));
                showInfo("头像修改成功");
                break;
        }
    }
}
