/*
 * Template base for the tab fragments. onCreateView inflates the subclass layout, binds its views
 * with ButterKnife, then calls initView, initData and initListener in that order, so each step can
 * use the bound views and whatever earlier steps built. It also supplies default handlers for the
 * network callbacks, the pull-to-refresh hooks and the dialog confirmation, which subclasses
 * override as needed.
 */
package com.solrevel.android.qtpz.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solrevel.android.qtpz.activity.DownApkActivity;
import com.solrevel.android.qtpz.bean.UserInfo;
import com.solrevel.android.qtpz.dialog.CommonDialog;
import com.solrevel.android.qtpz.myInterface.DataCallBack;
import com.solrevel.android.qtpz.myInterface.RefreshInter;
import com.solrevel.android.qtpz.utils.Debug;
import com.solrevel.android.qtpz.utils.DialogUtils;
import com.solrevel.android.qtpz.utils.PreferencesHelper;
import com.solrevel.android.qtpz.utils.SkipUtils;
import com.solrevel.android.qtpz.utils.Tools;

/**
 * Base of the tab fragments: inflates getLayout(), binds it, then runs initView, initData and
 * initListener.
 */
public abstract class BaseFragment extends Fragment implements DataCallBack, RefreshInter,
        CommonDialog.DialogClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(getLayout(), container, false);
        // Binding must come before initView, since the subclass hooks read the @BindView fields.
        ButterKnife.bind(this, rootView);
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    protected abstract int getLayout();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * The signed-in user saved by PreferencesHelper.
     */
    public UserInfo getUserInfo() {
        return PreferencesHelper.getInstance().getUserInfo();
    }

    public void showInfo(String msg) {
        Tools.ShowInfo(msg);
    }

    /**
     * Subclasses call super first; here the result is only logged.
     */
    @Override
    public void dataBack(Object data, int requestType) {
        // requestType is the number the subclass passed when sending, so an override compares it
        // to tell which request answered.
        Debug.logI(getClass().getSimpleName(), "dataBack " + requestType + "：" + data);
    }

    @Override
    public void failBack(Object info, int requestType) {
    }

    @Override
    public void errorBack(String msg) {
        // A null or empty message falls back to a generic network-failure text.
        showInfo(TextUtils.isEmpty(msg) ? "网络连接失败，请稍后重试" : msg);
    }

    @Override
    public void solve(String url) {
    }

    /**
     * Ends the loading dialog that HttpService shows for the request.
     */
    @Override
    public void finishBack() {
        DialogUtils.getInstance().disMissDialog();
    }

    /**
     * info is the download address of the new version.
     */
    @Override
    public void upDateApp(Object info) {
        // info is turned into text with String.valueOf before it is handed to DownApkActivity.
        SkipUtils.getInstance(getContext()).startNewActivityWithData(DownApkActivity.class, String.valueOf(info));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void setOnRefreshListener(SmartRefreshLayout swipeLayout) {
        // Pull-down and pull-up are routed to onRefresh and onLoadMore. Both do nothing here, so a
        // subclass overrides them to load.
        swipeLayout.setOnRefreshListener(layout -> onRefresh());
        swipeLayout.setOnLoadMoreListener(layout -> onLoadMore());
    }

    @Override
    public void setRefreshComplete(SmartRefreshLayout swipeLayout) {
        // Both animations are finished, because one callback cannot tell which gesture started the
        // request.
        swipeLayout.finishRefresh();
        swipeLayout.finishLoadMore();
    }

    @Override
    public void dialogSure(String tag) {
    }
}
