/*
 * Shows one news article in a WebView, and the launching intent picks where the article comes
 * from. With an "id" extra, initData reads a bundled JSON file named after that id and renders its
 * title and content at once. Otherwise it takes a NewsBean from the "data_one" extra and asks
 * HttpCent for the content, which arrives later in dataBack under request code 1. Both paths wrap
 * the body with getHtmlData before loading it, and showLocalNews builds the intent for the first
 * path.
 */
package com.solrevel.android.qtpz.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.bean.NewsBean;
import com.solrevel.android.qtpz.bean.NewsDetails;
import com.solrevel.android.qtpz.net.HttpCent;
import com.solrevel.android.qtpz.utils.GetJsonDataUtil;
import com.solrevel.android.qtpz.utils.MyGsonUtils;
import com.solrevel.android.qtpz.utils.Tools;

public class NewsDetailsActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView webView;

    @Override
    public void initListener() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_news_details;
    }

    @Override
    public void initView() {
        Tools.initWebView(webView, getContext());
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra("id")) {
            // The id becomes part of a relative path; for example, id "12" reads news/12.json.
            String json = new GetJsonDataUtil().getJson(getContext(), "news/" + getIntent().getStringExtra("id") + ".json");
            JSONObject res = JSONObject.parseObject(json);
            setTitle(res.getString("title"));
            // A null base URL means relative links and image paths in the content have nothing to
            // resolve against.
            webView.loadDataWithBaseURL(null, getHtmlData(res.getString("content")), "text/html", "utf-8", null);
        } else {
            NewsBean newsBean = (NewsBean) getIntent().getSerializableExtra("data_one");
            // The trailing 1 is the request code that dataBack checks to recognise this response.
            HttpCent.getInstance(getContext()).requestNewsContent(newsBean.getId(), this, 1);
        }
    }


    @Override
    public void dataBack(Object res, int from) {
        super.dataBack(res, from);
        // Only responses tagged 1 are handled here; the superclass still sees every response
        // first.
        if (from == 1) {
            NewsDetails newsDetails = MyGsonUtils.getBeanByJson(res, NewsDetails.class);
            setTitle(newsDetails.getTitle());
            webView.loadDataWithBaseURL(null, getHtmlData(newsDetails.getContent()), "text/html", "utf-8", null);
        }
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width with zoom disabled, and the img rule
        // caps images at the page width while keeping their aspect ratio.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    public static void showLocalNews(Context context, String newid) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        intent.putExtra("id", newid);
        context.startActivity(intent);
    }
}
