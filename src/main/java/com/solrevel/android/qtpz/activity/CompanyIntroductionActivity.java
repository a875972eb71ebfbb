/*
 * Shows a company's introduction as HTML in a web view. The web view is prepared in initView, and
 * initData then reads the MerChantInfo passed in the "data_one" extra and loads its introduction
 * text.
 */
package com.solrevel.android.qtpz.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.bean.MerChantInfo;
import com.solrevel.android.qtpz.utils.Tools;

public class CompanyIntroductionActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView webView;
    /**
     * Set only in initData from the launching intent; it is null before that.
     */
    MerChantInfo merChantInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_company_introduction;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setTitle("公司简介");
        Tools.initWebView(webView, getContext());
    }

    @Override
    public void initData() {
        // Needs a serializable MerChantInfo in "data_one"; if it is absent, the next line
        // dereferences null.
        merChantInfo = (MerChantInfo) getIntent().getSerializableExtra("data_one");
        // The HTML is passed inline with no base URL, so the page is not tied to any remote
        // origin.
        webView.loadDataWithBaseURL(null, Tools.getHtmlData(merChantInfo.getMerchant().getIntroduction()), "text/html", "utf-8", null);
    }
}
