/*
 * Starts an APK download-and-install screen. It hides the title bar and passes the URL from the
 * "data_one" extra to InstallUtils.updateApk as soon as the view is set up.
 */
package com.solrevel.android.qtpz.activity;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.downapk.InstallUtils;

public class DownApkActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_down_apk;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        hideTitleBar();
        // May be null if the launcher did not supply "data_one"; the value is handed on unchecked.
        String url = getIntent().getStringExtra("data_one");
        InstallUtils.updateApk(getActivity(), url);
    }

    @Override
    public void initData() {

    }
}
