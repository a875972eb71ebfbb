/*
 * Tests both ways NewsDetailsActivity gets its news: an "id" extra, whose title and content are on
 * screen as soon as the activity starts, and a NewsBean under "data_one", whose content loads from
 * the server and is awaited. page() returns the last HTML loaded into the WebView, or null if
 * nothing has been loaded.
 */
package com.solrevel.android.qtpz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrevel.android.qtpz.activity.NewsDetailsActivity;
import com.solrevel.android.qtpz.bean.NewsBean;
import com.solrevel.android.qtpz.utils.MyGsonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class NewsDetailsJobTest extends AppTest {

    static String title(NewsDetailsActivity a) {
        return ((TextView) a.findViewById(R.id.base_title)).getText().toString();
    }

    static ShadowWebView.LoadDataWithBaseURL page(NewsDetailsActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadDataWithBaseURL();
    }

    static NewsDetailsActivity open(String serverId) {
        // The bean is parsed from JSON holding only an id, so every other field is left unset; the
        // id is pasted into the JSON unescaped.
        NewsBean bean = MyGsonUtils.getBeanByJson("{\"id\":\"" + serverId + "\"}", NewsBean.class);
        return start(NewsDetailsActivity.class, new Intent().putExtra("data_one", bean));
    }

    @Test
    public void localNewsShowsAssetTitleAndContent() {
        // Nothing is awaited here, so the title and page must already be set by the time start
        // returns.
        NewsDetailsActivity a = start(NewsDetailsActivity.class, new Intent().putExtra("id", "1"));
        assertEquals("手机号注册，一分钟开始购物", title(a));
        assertTrue(page(a).data.contains("<p>之后用手机号和密码登录。</p>"));
    }

    @Test
    public void newsBeanShowsServerContent() {
        NewsDetailsActivity a = open("2");
        // page() stays null until the server content has been loaded into the WebView.
        waitUntil("the news", () -> page(a) != null);
        assertEquals("数码以旧换新活动", title(a));
        assertTrue(page(a).data.contains("<p>旧手机最高抵扣五百元，活动持续到月底。</p>"));
    }

    @Test
    public void unknownServerNewsShowsServerMessage() {
        NewsDetailsActivity a = open("999");
        waitForToast("资讯不存在");
        // An unknown id shows the server's message and never loads a page.
        assertNull(page(a));
    }
}
