/*
 * Shows one web page in a WebView, taking the screen title from the loaded page, with bottom
 * buttons acting on the view's history and cache.
 */
package com.solrevel.android.qtpz.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.utils.Tools;

/**
 * 网页浏览: opens the url passed as "data_one", with home, back, forward, refresh and clear below.
 */
public class MyWebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    private String url;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_web_view;
    }

    @Override
    public void initView() {
        Tools.initWebView(webView, getContext());
        // The page title becomes the screen title.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
    }

    @Override
    public void initData() {
        // url is kept so 首页 can reload the start page however far the user has navigated.
        url = getIntent().getStringExtra("data_one");
        webView.loadUrl(url);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rbt_home, R.id.rbt_back, R.id.rbt_go, R.id.rbt_refresh, R.id.rbt_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_home://首页
                webView.loadUrl(url);
                break;
            case R.id.rbt_back://后退
                // The checks make back and forward do nothing at either end of the history.
                if (webView.canGoBack()) webView.goBack();
                break;
            case R.id.rbt_go://前进
                if (webView.canGoForward()) webView.goForward();
                break;
            case R.id.rbt_refresh://刷新
                webView.reload();
                break;
            case R.id.rbt_clear://清除缓存和历史
                // clearCache(true) also deletes cached files on disk, and clearHistory drops the
                // back/forward list, so 后退 and 前进 do nothing until the user navigates again.
                webView.clearCache(true);
                webView.clearHistory();
                showInfo("已清除缓存");
                break;
        }
    }
}
