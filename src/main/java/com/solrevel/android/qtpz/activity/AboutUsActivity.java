/*
 * About screen that sets its title and fills tvVersion with a label followed by
 * Tools.getCurrentVersionName(); its listener and view hooks do nothing more.
 */
package com.solrevel.android.qtpz.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.utils.Tools;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void initView() {
        setTitle("关于我们");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        tvVersion.setText("版本信息V"+Tools.getCurrentVersionName());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }
}
