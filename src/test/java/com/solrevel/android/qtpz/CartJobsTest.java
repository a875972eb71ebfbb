/*
 * Exercises MainActivity's cart tab. Items are put in the cart with addToCart, and the cart
 * fragment's ListView is awaited until it shows the expected count. Rows are ticked by their
 * checkbox and the buy button is pressed. Buying either refuses, or saves an OrderInfo with its
 * OrderItems through ActiveAndroid and starts OrderActivity with the order's id. Bought rows then
 * leave both the shown list and the server's cart.
 */
package com.solrevel.android.qtpz;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.solrevel.android.qtpz.activity.MainActivity;
import com.solrevel.android.qtpz.activity.OrderActivity;
import com.solrevel.android.qtpz.bean.OrderInfo;
import com.solrevel.android.qtpz.bean.OrderItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class CartJobsTest extends ShopJobsBase {
    /**
     * Set by openCart and read by tick and the assertions afterwards.
     */
    MainActivity main;
    ListView list;

    /** The cart tab of the main screen, once its first page is shown. */
    View openCart(int rows) {
        main = start(MainActivity.class);
        // Tab 2 is the cart; its fragment is looked up by tag only after the tap shows it.
        click(child(main.tabBottomBar, 2));
        View cart = main.getSupportFragmentManager().findFragmentByTag("fragment_tab_2").getView();
        list = cart.findViewById(R.id.lv_data);
        // rows is the count expected once the first page loads, e.g. 3 after three addToCart
        // calls.
        waitFor("cart rows", () -> list.getCount() == rows);
        layout(main.getWindow().getDecorView());
        return cart;
    }

    void tick(int row) {
        // Relies on a layout pass since the last change to the list, or the row view at that
        // position may not exist yet.
        click(child(list, row).findViewById(R.id.cb_select));
    }

    @Test
    public void cartTotalsDeletesAndBuysSelectedRows() throws Exception {
        signIn("北京市东城区1号");
        addToCart("105", "250g 罐装", 168.0, 2);
        addToCart("107", "一碗四杯", 89.0, 1);
        addToCart("110", "5斤装", 39.9, 1);
        View cart = openCart(3);
        // Deletes the third row, the 39.9 item, so the two rows left come to 168.0 × 2 + 89.0 =
        // 425.0 over 3 items.
        click(child(list, 2).findViewById(R.id.tv_delete));
        waitFor("row deleted", () -> list.getCount() == 2);
        layout(main.getWindow().getDecorView());
        tick(0);
        tick(1);
        assertEquals("[共3件商品, 合计：, ￥425.0, 结算]", texts((View) cart.findViewById(R.id.tv_buy).getParent()).toString());
        click(cart.findViewById(R.id.tv_buy));
        Intent next = nextStarted(main);
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        // The order is read back by the id in the order_id extra; it must carry state 0 and the
        // address given to signIn.
        OrderInfo order = OrderInfo.load(OrderInfo.class, next.getLongExtra("order_id", 0));
        assertEquals(425.0, order.amount, 0.001);
        assertEquals(0, order.state);
        assertEquals("北京市东城区1号", order.address);
        List<OrderItem> items = OrderItem.getList(order.getDbId());
        assertEquals("250g 罐装", items.get(0).spec);
        assertEquals(2, items.get(0).count);
        assertEquals("白瓷盖碗茶具", items.get(1).productName);
        waitFor("bought rows left the cart", () -> list.getCount() == 0);
        // The server's cart is checked in its raw JSON for an empty list.
        assertTrue(post("/web/product/getShopingCardList", "userId", user.getId()).contains("\"list\":[]"));
    }

    @Test
    public void buyNeedsSelectionAndMainAddress() throws Exception {
        signIn(null);
        addToCart("103", "白色", 199.0, 1);
        View cart = openCart(1);
        click(cart.findViewById(R.id.tv_buy));
        // With nothing ticked, buying shows no AlertDialog; once a row is ticked, the missing main
        // address is what stops it.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        tick(0);
        click(cart.findViewById(R.id.tv_buy));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("还没有设置收货地址", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(nextStarted(main));
        // A refused buy saves no order and keeps the row in the cart.
        assertTrue(new Select().from(OrderInfo.class).execute().isEmpty());
        assertEquals(1, list.getCount());
    }
}
