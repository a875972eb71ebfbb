/*
 * Robolectric tests for MainActivity's mall and categories tabs, MoreGoodsActivity's keyword and
 * type listing, and MoreBrandActivity. The tests find the tab content through the fragment tags
 * "fragment_tab_N", wait for server data by counting on-screen rows, and then check each tap
 * through opened(), which reads the activity's next started intent and compares its component
 * class. search() sets the search box text and fires the keyboard's search action. names() reads
 * the first text of each row currently laid out. GoodsJobsTest reuses opened() and names().
 */
package com.solrevel.android.qtpz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solrevel.android.qtpz.activity.CompanyInfoActivity;
import com.solrevel.android.qtpz.activity.GoodsInfoActivity;
import com.solrevel.android.qtpz.activity.MainActivity;
import com.solrevel.android.qtpz.activity.MoreBrandActivity;
import com.solrevel.android.qtpz.activity.MoreGoodsActivity;
import com.solrevel.android.qtpz.activity.NewsDetailsActivity;
import com.solrevel.android.qtpz.bean.MerchantBean;
import com.solrevel.android.qtpz.bean.ProductBean;
import com.solrevel.android.qtpz.fragment.mall.MallHeaderView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The mall tab, the categories tab, the goods search and the brands. */
public class MallJobsTest extends AppTest {

    /** The activity that a started last, checked to be of class c. */
    static Intent opened(Activity a, Class<?> c) {
        Intent next = nextStarted(a);
        // The check compares class names from the intent's component, so an intent started without
        // a component would throw NullPointerException here.
        assertEquals(c.getName(), next.getComponent().getClassName());
        return next;
    }

    static void search(View root, String word) {
        EditText edit = root.findViewById(R.id.edit_search);
        edit.setText(word);
        // Calling onEditorAction with IME_ACTION_SEARCH runs the box's editor-action listener,
        // just as the keyboard's search key would, without needing focus or key events.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The first text of each row on screen. */
    static List<String> names(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        // Only rows that are laid out count, so rows scrolled out of view are missing, and a row
        // with no text throws on get(0).
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)).get(0));
        return out;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void mallShowsItsPartsAndEachOpensItsScreen() throws Exception {
        newUser("pw1234");
        MainActivity main = start(MainActivity.class);
        View mall = main.getSupportFragmentManager().findFragmentByTag("fragment_tab_0").getView();
        ViewPager banner = (ViewPager) ((ViewGroup) mall.findViewById(R.id.banner)).getChildAt(0);
        AdapterView<?> goods = mall.findViewById(R.id.gv_goods);
        RecyclerView brands = mall.findViewById(R.id.rv_brand);
        // The home data is loaded once the grid shows 8 goods and the brand list shows 3 brands.
        waitUntil("home data", () -> goods.getChildCount() == 8 && brands.getChildCount() == 3);
        assertEquals(2, banner.getAdapter().getCount());
        // The banner image has arrived once its first page holds a BitmapDrawable.
        waitUntil("banner image from the server", () -> banner.getChildCount() > 0
                && ((ImageView) banner.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertEquals("手机号注册，一分钟开始购物", ((TextView) ((ViewGroup) mall.findViewById(R.id.marqueeView))
                .getChildAt(0).findViewById(R.id.tv_news_content)).getText().toString());

        ((ViewGroup) mall.findViewById(R.id.marqueeView)).getChildAt(1).findViewById(R.id.tv_news_content).performClick();
        // The second marquee item opens news with id "2".
        assertEquals("2", opened(main, NewsDetailsActivity.class).getStringExtra("id"));
        ViewGroup cates = mall.findViewById(R.id.category_container), news = mall.findViewById(R.id.marqueeView);
        // The counts are taken before refresh, so that a second fill can be shown to replace the
        // items rather than append to them.
        int newsCount = news.getChildCount(), cateCount = cates.getChildCount();
        // the header filled again replaces its news and tiles
        ((MallHeaderView) mall.findViewById(R.id.header_view)).refresh();
        assertEquals(newsCount, news.getChildCount());
        assertEquals(cateCount, cates.getChildCount());
        // The third tile is the one labelled "服饰鞋包".
        assertEquals(Arrays.asList("服饰鞋包"), texts(cates.getChildAt(2)));
        click(cates.getChildAt(2));
        // The tile at index 2 passes type "3".
        assertEquals("3", opened(main, MoreGoodsActivity.class).getStringExtra("type"));
        click(brands.getChildAt(1));
        assertEquals("山居茶舍", ((MerchantBean) opened(main, CompanyInfoActivity.class).getSerializableExtra("data_one")).getMerchantName());
        click(goods.getChildAt(0));
        assertEquals("101", ((ProductBean) opened(main, GoodsInfoActivity.class).getSerializableExtra("data_one")).getId());
        click(mall.findViewById(R.id.tv_more_goods));
        // More goods passes an empty keyword, which lists all goods, as goodsSearchPagesByKeyword
        // relies on.
        assertEquals("", opened(main, MoreGoodsActivity.class).getStringExtra("keyword"));
        click(mall.findViewById(R.id.tv_more_brand));
        opened(main, MoreBrandActivity.class);
        search(mall, "耳机");
        assertEquals("耳机", opened(main, MoreGoodsActivity.class).getStringExtra("keyword"));
    }

    @Test
    public void recreatedMainKeepsOneFragmentATab() throws Exception {
        newUser("pw1234");
        // recreate() rebuilds the activity while the FragmentManager restores the old fragments,
        // so the activity must reuse them by tag; adding new ones would leave more than four tab
        // fragments or more than one shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        click(((ViewGroup) main.findViewById(R.id.tab_bottom_bar)).getChildAt(3));
        List<String> tabs = new ArrayList<>(), shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments without a tab tag, such as ones the libraries add, are left out of the
            // count.
            if (f.getTag() == null || !f.getTag().startsWith("fragment_tab_")) continue;
            tabs.add(f.getTag());
            if (!f.isHidden()) shown.add(f.getTag());
        }
        assertEquals(4, tabs.size());
        assertEquals(Arrays.asList("fragment_tab_3"), shown);
    }

    @Test
    public void categoriesListTypesAndATypeListsItsGoods() throws Exception {
        newUser("pw1234");
        MainActivity main = start(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.tab_bottom_bar)).getChildAt(1));
        AdapterView<?> types = main.getSupportFragmentManager().findFragmentByTag("fragment_tab_1").getView().findViewById(R.id.gv_data);
        waitUntil("types", () -> types.getChildCount() == 5);
        assertEquals("食品生鲜", names(types).get(3));
        // The click passes 3 as both the position and the id.
        types.performItemClick(types.getChildAt(3), 3, 3);
        // The intent the click produced is started for real, so the list of that type can be
        // checked.
        MoreGoodsActivity a = start(MoreGoodsActivity.class, opened(main, MoreGoodsActivity.class));
        AdapterView<?> list = a.findViewById(R.id.gv_data);
        waitUntil("goods of the type", () -> list.getChildCount() == 5);
        assertEquals(Arrays.asList("明前龙井 250g", "正山小种红茶", "赣南脐橙 5斤", "每日坚果 30包", "红富士苹果 5斤"), names(list));
        search(root(a), "茶");
        // A search inside a type narrows that type's goods: five become the one that matches "茶".
        waitUntil("search within the type", () -> names(list).equals(Arrays.asList("正山小种红茶")));
    }

    @Test
    public void goodsSearchPagesByKeyword() {
        MoreGoodsActivity a = start(MoreGoodsActivity.class, new Intent().putExtra("keyword", ""));
        AdapterView<?> list = a.findViewById(R.id.gv_data);
        // Page 1 holds 10 goods; loading more appends the remaining 2, for 12 in all.
        waitUntil("page 1", () -> list.getAdapter().getCount() == 10);
        ((SmartRefreshLayout) a.findViewById(R.id.refresh)).autoLoadMore();
        waitUntil("page 2 appended", () -> list.getAdapter().getCount() == 12);
        search(root(a), "耳机");
        // A new keyword replaces the list rather than appending to it, leaving one match.
        waitUntil("a new search replaces", () -> list.getAdapter().getCount() == 1);
        assertEquals("无线蓝牙耳机", ((ProductBean) list.getAdapter().getItem(0)).getProductName());
    }

    @Test
    public void brandsListPageSearchAndOpenTheShop() {
        MoreBrandActivity a = start(MoreBrandActivity.class);
        AdapterView<?> list = a.findViewById(R.id.lv_data);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        waitUntil("brands", () -> list.getChildCount() == 4);
        refresh.autoLoadMore();
        // The wait ends on LoadFinish rather than a row count, because page 2 adds no brands and
        // the list keeps its four.
        waitUntil("page 2", () -> refresh.getState() == RefreshState.LoadFinish);
        assertEquals(Arrays.asList("青田数码", "山居茶舍", "布衣家纺", "鲜果园"), names(list));
        click(list.getChildAt(3));
        // The row at index 3 passes the merchant with id "4".
        assertEquals("4", ((MerchantBean) opened(a, CompanyInfoActivity.class).getSerializableExtra("data_one")).getId());
        search(root(a), "茶");
        waitUntil("search", () -> names(list).equals(Arrays.asList("山居茶舍")));
    }

    @Test
    public void searchesWithoutResultShowTheEmptyView() {
        MoreGoodsActivity goods = start(MoreGoodsActivity.class, new Intent().putExtra("keyword", "没有这种商品"));
        MoreBrandActivity brands = start(MoreBrandActivity.class);
        search(root(brands), "没有这家");
        waitUntil("both empty", () -> texts(root(goods)).contains("暂无数据") && texts(root(brands)).contains("暂无数据"));
        // The empty view replaces the list, so neither list stays visible.
        assertTrue(goods.findViewById(R.id.gv_data).getVisibility() != View.VISIBLE);
        assertTrue(brands.findViewById(R.id.lv_data).getVisibility() != View.VISIBLE);
    }
}
