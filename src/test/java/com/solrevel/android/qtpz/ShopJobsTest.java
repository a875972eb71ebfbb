/*
 * Drives the shop screen and the web page screen through Robolectric and checks what they show and
 * which screens they open. A shop screen is started from a bean holding little more than an id, so
 * the name, description, banner and goods asserted for shop "1" come from what the app loads for
 * that id. Shop "999" gets an error toast, and its introduction and website links then start
 * nothing. The web page test hands a URL to MyWebViewActivity and checks, through ShadowWebView,
 * that each button calls the matching WebView method.
 */
package com.solrevel.android.qtpz;

import static com.solrevel.android.qtpz.GoodsJobsTest.text;
import static com.solrevel.android.qtpz.MallJobsTest.click;
import static com.solrevel.android.qtpz.MallJobsTest.names;
import static com.solrevel.android.qtpz.MallJobsTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.solrevel.android.qtpz.activity.CompanyInfoActivity;
import com.solrevel.android.qtpz.activity.CompanyIntroductionActivity;
import com.solrevel.android.qtpz.activity.MyWebViewActivity;
import com.solrevel.android.qtpz.bean.MerchantBean;
import com.solrevel.android.qtpz.utils.MyGsonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

/** The shop screen with its introduction and website, and the web page screen. */
public class ShopJobsTest extends AppTest {

    static CompanyInfoActivity shop(String id) {
        // Only the id and a placeholder name go in; the screen shows 青田数码 below, not 店铺, so what
        // it displays is loaded by id.
        MerchantBean bean = MyGsonUtils.getBeanByJson("{\"id\":\"" + id + "\",\"merchantName\":\"店铺\"}", MerchantBean.class);
        return start(CompanyInfoActivity.class, new Intent().putExtra("data_one", bean));
    }

    @Test
    public void shopShowsDetailsTabsGoodsIntroAndSite() {
        CompanyInfoActivity a = shop("1");
        AdapterView<?> goods = a.findViewById(R.id.gv_data);
        // The grid's four rows must exist before names() and the text checks can read them.
        waitUntil("the shop", () -> goods.getChildCount() == 4);
        assertEquals("青田数码", text(a.findViewById(android.R.id.content), R.id.tv_shop_name));
        assertEquals("手机、耳机与数码配件", text(a.findViewById(android.R.id.content), R.id.tv_shop_desc));
        // The banner's first child is its ViewPager; a count of two means shop 1 has two banner
        // pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(Arrays.asList("青田X1 智能手机", "青田Pad 10寸平板", "无线蓝牙耳机", "无线键鼠套装"), names(goods));
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        // Tab 2 re-sorts the goods: 无线键鼠套装, last in the default order, comes first.
        waitUntil("by price", () -> names(goods).get(0).equals("无线键鼠套装"));
        click(a.findViewById(R.id.ll_all_goods));
        waitUntil("all goods", () -> names(goods).get(0).equals("青田X1 智能手机"));

        click(a.findViewById(R.id.ll_shop_jj));
        // The intent the click fired is started by hand, since Robolectric does not launch the
        // next activity itself.
        CompanyIntroductionActivity intro = start(CompanyIntroductionActivity.class, opened(a, CompanyIntroductionActivity.class));
        assertTrue(shadowOf((WebView) intro.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("全国联保"));
        click(a.findViewById(R.id.ll_about_us));
        Intent site = opened(a, MyWebViewActivity.class);
        assertTrue(site.getStringExtra("data_one").endsWith("/site/1"));
    }

    @Test
    public void unknownShopKeepsItsLinksShut() {
        CompanyInfoActivity a = shop("999");
        // There is no shop 999, so loading its details ends in this toast, and the links below
        // must then stay inert.
        waitForToast("商户不存在");
        click(a.findViewById(R.id.ll_shop_jj));
        assertNull(nextStarted(a));
        click(a.findViewById(R.id.ll_about_us));
        assertEquals("暂无官方网站", toast());
        assertNull(nextStarted(a));
    }

    @Test
    public void webPageButtonsActOnTheWebView() {
        String home = "http://127.0.0.1:18080/site/1", other = "http://127.0.0.1:18080/site/2";
        MyWebViewActivity a = start(MyWebViewActivity.class, new Intent().putExtra("data_one", home));
        WebView web = a.findViewById(R.id.webView);
        ShadowWebView sw = shadowOf(web);
        assertEquals(home, sw.getLastLoadedUrl());
        // a link stays in the view; Robolectric's WebView keeps no history of its own: the two pages are given to it
        sw.getWebViewClient().shouldOverrideUrlLoading(web, other);
        assertEquals(other, sw.getLastLoadedUrl());
        // Pushed in this order, other is the current entry, so back must land on home and forward
        // return to other.
        sw.pushEntryToHistory(home);
        sw.pushEntryToHistory(other);
        click(a.findViewById(R.id.rbt_back));
        assertEquals(home, web.getOriginalUrl());
        click(a.findViewById(R.id.rbt_go));
        assertEquals(other, web.getOriginalUrl());
        click(a.findViewById(R.id.rbt_refresh));
        // Exactly one reload: the refresh button calls reload once, and nothing earlier in the
        // test did.
        assertEquals(1, sw.getReloadInvocations());
        click(a.findViewById(R.id.rbt_home));
        // Home loads the URL the screen was started with again, after back and forward moved away
        // from it.
        assertEquals(home, sw.getLastLoadedUrl());
        click(a.findViewById(R.id.rbt_clear));
        assertTrue(sw.wasClearCacheCalled() && sw.wasClearHistoryCalled());
        assertEquals("已清除缓存", toast());
    }
}
