package com.solrevel.android.qtpz.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.dialog.CommonDialog;
import com.solrevel.android.qtpz.myInterface.DataCallBack;
import com.solrevel.android.qtpz.myInterface.RefreshInter;
import com.solrevel.android.qtpz.utils.ActivityGroup;
import com.solrevel.android.qtpz.utils.Debug;
import com.solrevel.android.qtpz.utils.DialogUtils;
import com.solrevel.android.qtpz.utils.SkipUtils;
import com.solrevel.android.qtpz.utils.Tools;

/**
 * Base of every screen: a title bar (back, title, tvRight) above the layout of getLayout().
 * Views are bound before the hooks run, in the order initView, initData, initListener.
 */
public abstract class BaseActivity extends AppCompatActivity implements DataCallBack, RefreshInter,
        CommonDialog.DialogClickListener {

    /**
     * Right-hand text of the title bar, hidden until a screen shows it.
     */
    protected TextView tvRight;
    private TextView tvTitle;
    private View titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGroup.addActivity(this);
        setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.base_title_bar);
        tvTitle = findViewById(R.id.base_title);
        tvRight = findViewById(R.id.tv_right);
        findViewById(R.id.base_back).setOnClickListener(v -> finish());
        LayoutInflater.from(this).inflate(getLayout(), (ViewGroup) findViewById(R.id.base_content), true);
        ButterKnife.bind(this);
        initView();
        // A screen that closed itself in initView (e.g. an unknown type) goes no further.
        if (isFinishing()) return;
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        ActivityGroup.removeActivity(this);
        super.onDestroy();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    protected abstract int getLayout();

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void showInfo(String msg) {
        Tools.ShowInfo(msg);
    }

    public Context getContext() {
        return this;
    }

    public BaseActivity getActivity() {
        return this;
    }

    public String TAG() {
        return getClass().getSimpleName();
    }

    /**
     * Subclasses call super first; here the result is only logged.
     */
    @Override
    public void dataBack(Object data, int requestType) {
        Debug.logI(TAG(), "dataBack " + requestType + "：" + data);
    }

    @Override
    public void failBack(Object info, int requestType) {
    }

    /**
     * msg is the exception message of the request and may be null.
     */
    @Override
    public void errorBack(String msg) {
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
        SkipUtils.getInstance(this).startNewActivityWithData(DownApkActivity.class, String.valueOf(info));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void setOnRefreshListener(SmartRefreshLayout swipeLayout) {
        swipeLayout.setOnRefreshListener(layout -> onRefresh());
        swipeLayout.setOnLoadMoreListener(layout -> onLoadMore());
    }

    @Override
    public void setRefreshComplete(SmartRefreshLayout swipeLayout) {
        swipeLayout.finishRefresh();
        swipeLayout.finishLoadMore();
    }

    /**
     * OK of a CommonDialog shown with this screen as its listener; tag is the dialog's message.
     */
    @Override
    public void dialogSure(String tag) {
    }
}
