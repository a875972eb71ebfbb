/*
 * Builds the user's profile screen, showing the account name and a round avatar. It keeps the
 * avatar current by subscribing to ProfileIconUpdateEvent on the default EventBus between onCreate
 * and onDestroy. Taps on thirteen bound views arrive at onViewClicked; most start another activity
 * and pass a tab key or an int where the target needs one. Two taps open dialogs that have this
 * fragment as listener, and those dialogs call back into dialogSure and goShare. goShare hands the
 * dialog's URL to showShare, which fills and shows a OnekeyShare panel.
 */
package com.solrevel.android.qtpz.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.activity.AddressMgrActivity;
import com.solrevel.android.qtpz.activity.MerchandiseActivity;
import com.solrevel.android.qtpz.activity.MyOrderListActivity;
import com.solrevel.android.qtpz.activity.PersonInfoActivity;
import com.solrevel.android.qtpz.activity.SettingActivity;
import com.solrevel.android.qtpz.base.BaseApi;
import com.solrevel.android.qtpz.dialog.CommonDialog;
import com.solrevel.android.qtpz.dialog.QRCodeDialog;
import com.solrevel.android.qtpz.events.ProfileIconUpdateEvent;
import com.solrevel.android.qtpz.utils.DialogUtils;
import com.solrevel.android.qtpz.utils.ImageUtils;
import com.solrevel.android.qtpz.utils.PreferencesHelper;
import com.solrevel.android.qtpz.utils.SkipUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment implements QRCodeDialog.DialogClickListener {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_account)
    TextView tvAccount;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy covers the whole fragment lifetime, so
        // updates posted while it exists reach whenProfileIconUpdate; without the matching
        // unregister the bus would keep referencing this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this with the new icon URL, and it reloads the avatar as a circle so the
     * picture changes without reopening the screen; with no thread mode given it runs on the
     * posting thread.
     */
    @Subscribe
    public void whenProfileIconUpdate(ProfileIconUpdateEvent event) {
        ImageUtils.getInstance().loadCircle(event.iconUrl, imgHead);
    }

    @Override
    protected void initView(View rootView) {
        // The account name comes from the user info that BaseFragment supplies.
        tvAccount.setText(getUserInfo().getAccountName());
        // An empty stored icon falls back to the server's default image. Otherwise the saved
        // icon is shown.
        String profileIcon = PreferencesHelper.getInstance().getProfileIcon();
        if (TextUtils.isEmpty(profileIcon)) {
            ImageUtils.getInstance().loadCircle(BaseApi.getBase_path("/img/avatar.png"), imgHead);
        } else {
            ImageUtils.getInstance().loadCircle(profileIcon, imgHead);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    /**
     * Each id listed here has its own case in the switch below, and the binder attaches this
     * method to exactly these views.
     */
    @OnClick({R.id.btn_setting, R.id.img_head, R.id.tv_mine_collection, R.id.tv_all_order,
            R.id.tv_wait_pay, R.id.tv_wait_send, R.id.tv_wait_sh, R.id.tv_wait_comment,
            R.id.tv_wait_return_money, R.id.tv_address_mgr, R.id.tv_mine_recent, R.id.tv_clear_hc,
            R.id.tv_down_qcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_setting://设置
                SkipUtils.getInstance(getContext()).startNewActivity(SettingActivity.class);
                break;
            case R.id.img_head://个人信息
                SkipUtils.getInstance(getContext()).startNewActivity(PersonInfoActivity.class);
                break;
            case R.id.tv_mine_collection://我的收藏
                // Collection and the recent entry below open the same activity, told apart only by
                // the int passed, 0 here and 1 there.
                MerchandiseActivity.show(getContext(),0);
                break;
            case R.id.tv_all_order://全部订单
                // The order list has no all-orders tab, so this opens it at its first tab, as the
                // wait-pay entry does; the other entries pass their own tab's key.
                SkipUtils.getInstance(getContext()).startNewActivityWithData(MyOrderListActivity.class, "data_one");
                break;
            case R.id.tv_wait_pay://等待付款
                SkipUtils.getInstance(getContext()).startNewActivityWithData(MyOrderListActivity.class, "data_one");
                break;
            case R.id.tv_wait_send://等待发货
                SkipUtils.getInstance(getContext()).startNewActivityWithData(MyOrderListActivity.class, "data_two");
                break;
            case R.id.tv_wait_sh://等待收货
                SkipUtils.getInstance(getContext()).startNewActivityWithData(MyOrderListActivity.class, "data_three");
                break;
            case R.id.tv_wait_comment://待评论
                SkipUtils.getInstance(getContext()).startNewActivityWithData(MyOrderListActivity.class, "data_four");
                break;
            case R.id.tv_wait_return_money://退货退款
                SkipUtils.getInstance(getContext()).startNewActivityWithData(MyOrderListActivity.class, "data_five");
                break;
            case R.id.tv_address_mgr://用户地址管理器
                SkipUtils.getInstance(getContext()).startNewActivity(AddressMgrActivity.class);
                break;
            case R.id.tv_mine_recent:
                MerchandiseActivity.show(getContext(),1);
                break;
            case R.id.tv_clear_hc:
                // The dialog's confirm reaches dialogSure because this fragment is set as its
                // listener.
                CommonDialog alert = new CommonDialog(getContext());
                alert.setAlert("是否清楚缓存数据");
                alert.setDialogClickListener(this);
                alert.show();
                break;
            case R.id.tv_down_qcode:
                QRCodeDialog qRCodeDialog = new QRCodeDialog(getContext());
                qRCodeDialog.setDialogClickListener(this);
                // initData runs before show, so the dialog is filled before it appears.
                qRCodeDialog.initData();
                qRCodeDialog.show();
                break;
        }
    }

    @Override
    public void dialogSure(String value) {
        super.dialogSure(value);
        DialogUtils.getInstance().showDialog(getContext());
        new Handler().postDelayed(()->{
            DialogUtils.getInstance().disMissDialog();
            showInfo("已清除完毕");
        },2000);
    }

    @Override
    public void goShare(String url) {
        showShare(getContext(),url);
    }

    public void showShare(Context context, String url) {
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The app name serves as both title and text, and the one URL is used as the image, the
        // link and the title link.
        oks.setTitle(getString(R.string.app_name));
        oks.setText(getString(R.string.app_name));
        oks.setImageUrl(url);
        oks.setUrl(url);
        oks.setTitleUrl(url);

// 启动分享GUI
        oks.show(context);
    }
}
