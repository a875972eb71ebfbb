/*
 * Robolectric tests for buying: the buy-now sheet of GoodsInfoActivity leading into OrderActivity,
 * payment through the Alipay PayTask, and the state tabs of MyOrderListActivity. Orders are
 * OrderInfo rows stored through ActiveAndroid and read back with Model.load or Select. Payment
 * fails unless a test installs PaidPayTask through @Config, which swaps PayTask.payV2 for one that
 * reports success. The goods field holds the details activity that buyNowSheet opened, so that
 * tests can read the intent it starts.
 */
package com.solrevel.android.qtpz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v7.app.AlertDialog;

import com.activeandroid.Model;
import com.activeandroid.query.Select;
import com.alipay.sdk.app.PayTask;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solrevel.android.qtpz.activity.GoodsInfoActivity;
import com.solrevel.android.qtpz.activity.MyOrderListActivity;
import com.solrevel.android.qtpz.activity.OrderActivity;
import com.solrevel.android.qtpz.bean.OrderInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

public class OrderJobsTest extends ShopJobsBase {

    /** Test-only payment that pays: the stand-in itself never does. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        static String orderString;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            orderString = orderInfo;
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    GoodsInfoActivity goods;

    /** The buy-now sheet of a goods' details. */
    View buyNowSheet(String productId) {
        goods = start(GoodsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class)
                .putExtra("id", productId));
        waitFor("goods", () -> texts(goods.findViewById(R.id.root)).contains("明前龙井 250g"));
        click(goods.findViewById(R.id.tv_buy_now));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The sheet is laid out so that its spec grid has child views to click.
        layout(sheet);
        return sheet;
    }

    @Test
    public void buyNowOpensOrderWithChosenSpecAndCount() throws Exception {
        signIn("北京市东城区1号");
        View sheet = buyNowSheet("105");
        // With the spec at index 1 and one tap on add, the count becomes 2, so the order shows x2
        // and 318.0 × 2 = 636.0 payable.
        click(child(sheet.findViewById(R.id.gv_data), 1).findViewById(R.id.tv_spec));
        click(sheet.findViewById(R.id.img_add));
        click(sheet.findViewById(R.id.tv_submit));
        OrderActivity order = start(OrderActivity.class, nextStarted(goods));
        assertEquals("[订单详情, 待付款, 北京市东城区1号, 明前龙井 250g, 规格:500g 礼盒, ￥318.0, x2, 应付:636.0, 未支付, 去支付]",
                texts(order.getWindow().getDecorView()).toString());
    }

    @Test
    public void buyNowNeedsSpecAndMainAddress() throws Exception {
        // The user signs in with a null address.
        signIn(null);
        View sheet = buyNowSheet("105");
        click(sheet.findViewById(R.id.tv_submit));
        assertEquals("请选择商品规格", toast());
        click(child(sheet.findViewById(R.id.gv_data), 0).findViewById(R.id.tv_spec));
        click(sheet.findViewById(R.id.tv_submit));
        // Without an address, submitting shows an AlertDialog instead of starting the order
        // screen, and no order row is saved.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNull(nextStarted(goods));
        assertTrue(new Select().from(OrderInfo.class).execute().isEmpty());
    }

    OrderActivity openOrder() {
        // This makes an unpaid (state 0) order of 3 at 98.0 each; OrderActivity finds it by its
        // database id.
        OrderInfo o = order(0, 1, "正山小种红茶", 98.0, 3);
        return start(OrderActivity.class, new Intent().putExtra("order_id", o.getDbId()));
    }

    @Test
    public void payRefusedByStandInLeavesOrderUnpaid() {
        OrderActivity order = openOrder();
        click(order.payBtn);
        waitForToast("支付失败");
        // The first row in the fresh database has id 1, and its state stays 0 after the failed
        // payment.
        assertEquals(0, Model.load(OrderInfo.class, 1L).state);
        assertEquals(View.VISIBLE, order.actionBar.getVisibility());
        // An OrderActivity started without "order_id" finishes at once.
        assertTrue(start(OrderActivity.class).isFinishing());
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidOrderTurnsPaid() {
        OrderActivity order = openOrder();
        click(order.payBtn);
        waitForToast("支付成功");
        assertTrue(PaidPayTask.orderString.contains("\"subject\":\"购买商品\""));
        assertEquals(1, Model.load(OrderInfo.class, 1L).state);
        assertEquals("待发货", order.orderStateView.getText().toString());
        // The paid total is 98.0 × 3 = 294.0.
        assertEquals("实付:294.0", order.tipView.getText().toString());
        assertEquals(View.GONE, order.actionBar.getVisibility());
    }

    @Test
    public void orderListsShowTheirTabsState() {
        // Tab positions 0 to 4 map to these extra values, which match the order entries on the
        // profile tab.
        String[] keys = {"data_one", "data_two", "data_three", "data_four", "data_five"};
        for (int state = 0; state < 5; state++) order(state, state, "商品" + state, 10 + state, 1);
        // A second order in state 0, made with 9 as its second argument, is listed before "商品0" in
        // tab 0.
        order(0, 9, "新的", 1, 1);
        MyOrderListActivity list = null;
        for (int state = 0; state < 5; state++) {
            list = start(MyOrderListActivity.class, new Intent().putExtra("data_one", keys[state]));
            layout(list.getWindow().getDecorView());
            TabLayout tabs = list.findViewById(R.id.tabLayout);
            assertEquals(state, tabs.getSelectedTabPosition());
            RecyclerView rows = list.findViewById(R.id.lv_data);
            // The expected price comes from double arithmetic, so for state 1 it reads "11.0".
            assertEquals(state == 0 ? "[新的, 规格:标准, ￥1.0, x1, 共计 ￥1.0, 商品0, 规格:标准, ￥10.0, x1, 共计 ￥10.0]"
                    : "[商品" + state + ", 规格:标准, ￥" + (10.0 + state) + ", x1, 共计 ￥" + (10.0 + state) + "]", texts(rows).toString());
        }
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        // list is the activity opened on tab 4, and selecting tab 1 must switch its rows to state
        // 1.
        tabs.getTabAt(1).select();
        layout(list.getWindow().getDecorView());
        assertEquals("[商品1, 规格:标准, ￥11.0, x1, 共计 ￥11.0]", texts(list.findViewById(R.id.lv_data)).toString());
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        assertTrue(refresh.autoRefresh());
        waitFor("refresh ended", () -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        waitFor("load more ended", () -> refresh.getState() == RefreshState.None);
        layout(list.getWindow().getDecorView());
        // Neither refresh nor load more may duplicate or drop the one order in state 1.
        assertEquals("[商品1, 规格:标准, ￥11.0, x1, 共计 ￥11.0]", texts(list.findViewById(R.id.lv_data)).toString());
    }
}
