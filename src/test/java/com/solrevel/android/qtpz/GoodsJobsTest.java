/*
 * Robolectric tests that drive GoodsInfoActivity: its details, the spec grid, the add-to-cart
 * popup, favourites, sharing, the shop link and the customer-service call. goods() starts the
 * activity with an "id" extra and waits until the goods name is filled in, because the details
 * arrive from the server after start. cartPopup() clicks the add-to-cart button and reads back the
 * latest popup window that the application shadow recorded. cart() fetches the user's cart as raw
 * text from the server found under the manifest's "base_path" meta-data, so tests can check what
 * the app sent.
 */
package com.solrevel.android.qtpz;

import static com.solrevel.android.qtpz.MallJobsTest.names;
import static com.solrevel.android.qtpz.MallJobsTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrevel.android.qtpz.activity.CompanyInfoActivity;
import com.solrevel.android.qtpz.activity.GoodsInfoActivity;
import com.solrevel.android.qtpz.bean.Merchandise;
import com.solrevel.android.qtpz.bean.MerchantBean;
import com.solrevel.android.qtpz.bean.UserInfo;
import com.solrevel.android.qtpz.utils.Tools;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Scanner;

/** The goods details screen: its parts, the cart popup, favourite, customer service and share. */
public class GoodsJobsTest extends AppTest {

    /**
     * Casts whatever the id finds to TextView, so an id of any other kind of view throws
     * ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static GoodsInfoActivity goods(String id) {
        GoodsInfoActivity a = start(GoodsInfoActivity.class, new Intent().putExtra("id", id));
        // Asserting before the name is set would read empty views, because the details are filled
        // in asynchronously.
        waitUntil("the goods", () -> text(a.getWindow().getDecorView(), R.id.tv_goods_name).length() > 0);
        return a;
    }

    /** The popup of the add-to-cart button, opened. */
    static View cartPopup(GoodsInfoActivity a) {
        click(a.findViewById(R.id.tv_add_shop_car));
        // This is the latest popup the application has recorded, so it is the one this click
        // opened only if nothing else opened a popup after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String cart(UserInfo user) throws Exception {
        URL url = new URL(Tools.getMetaData(RuntimeEnvironment.getApplication(), "base_path")
                + "/web/product/getShopingCardList?userId=" + user.getId());
        // The "\\A" delimiter only matches the start of input, so next() returns the whole
        // response body as a single token; an empty body would throw NoSuchElementException.
        return new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void detailsShowAndASpecSetsThePrice() throws Exception {
        newUser("pw1234");
        GoodsInfoActivity a = goods("101");
        View root = a.getWindow().getDecorView();
        assertEquals("￥1999.00", text(root, R.id.tv_goods_price));
        assertEquals("￥2299.00", text(root, R.id.tv_goods_old_price));
        assertEquals("青田数码", text(root, R.id.tv_shop_name));
        // The banner's first child is its ViewPager, and this goods has two pictures.
        assertEquals(2, ((ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertTrue(shadowOf((WebView) root.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("4800万像素"));
        // Opening the details puts this goods first in the Merchandise list of type 1, the type
        // the profile tab's recent entry opens.
        assertEquals("101", Merchandise.getListByType(1).get(0).id);
        AdapterView<?> specs = root.findViewById(R.id.gv_data);
        assertEquals("8G+128G 蓝色", names(specs).get(1));
        click(specs.getChildAt(1).findViewById(R.id.tv_spec));
        // Choosing the second spec replaces the price with that spec's own price, which is shown
        // with one decimal place rather than the two used on load.
        assertEquals("￥2399.0", text(root, R.id.tv_goods_price));
        assertTrue(specs.getChildAt(1).findViewById(R.id.tv_spec).isSelected());
        click(root.findViewById(R.id.enter_shop_btn));
        // The shop button passes the merchant as a serializable "data_one" extra, here with id
        // "1".
        assertEquals("1", ((MerchantBean) opened(a, CompanyInfoActivity.class).getSerializableExtra("data_one")).getId());
    }

    @Test
    public void addToCartSendsSpecCountAndPrice() throws Exception {
        UserInfo user = newUser("pw1234");
        View pop = cartPopup(goods("105"));
        // The count starts at 1, so two taps on add make it 3.
        click(pop.findViewById(R.id.img_add));
        click(pop.findViewById(R.id.img_add));
        click(((AdapterView<?>) pop.findViewById(R.id.gv_data)).getChildAt(1).findViewById(R.id.tv_spec));
        // The popup shows the chosen spec's unit price, not price times count.
        assertEquals("￥318.0", text(pop, R.id.tv_goods_price));
        click(pop.findViewById(R.id.tv_submit));
        waitForToast("加入购物成功");
        String cart = cart(user);
        // Price and count must sit side by side in one cart entry, for example
        // "price":318.0,"buySum":3, along with the spec's name.
        assertTrue(cart, cart.contains("\"price\":318.0,\"buySum\":3") && cart.contains("500g 礼盒"));
    }

    @Test
    public void cartPopupNeedsASpecAndCountsFromOne() throws Exception {
        UserInfo user = newUser("pw1234");
        View pop = cartPopup(goods("105"));
        // The window is kept so the test can check that it stays open after the refusal.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Reducing at 1 leaves the count at 1, because the count never drops below one.
        click(pop.findViewById(R.id.img_reduce));
        assertEquals("1", text(pop, R.id.tv_goods_count));
        click(pop.findViewById(R.id.tv_submit));
        assertEquals("请选择商品规格", toast());
        assertTrue(window.isShowing());
        // Submitting without a spec must send nothing, so goods 105 must not appear in the server
        // cart.
        assertFalse(cart(user).contains("105"));
    }

    @Test
    public void favouriteAndShare() throws Exception {
        newUser("pw1234");
        GoodsInfoActivity a = goods("103");
        click(a.findViewById(R.id.tv_sc));
        assertEquals("收藏成功", toast());
        // Adding a favourite puts this goods first in the Merchandise list of type 0.
        assertEquals("无线蓝牙耳机", Merchandise.getListByType(0).get(0).name);
        click(a.findViewById(R.id.tv_right));
        // The started intent is a chooser, and the real share intent is carried inside it as
        // EXTRA_INTENT.
        Intent share = nextStarted(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("无线蓝牙耳机", share.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = share.getStringExtra(Intent.EXTRA_TEXT);
        // The share text holds the price with two decimals and a link path ending in "/site/1".
        assertTrue(body, body.contains("199.00") && body.contains("/site/1"));
    }

    @Test
    public void tapsBeforeTheGoodsLoadDoNothing() throws Exception {
        newUser("pw1234");
        // The server refuses id "0", so the screen never gets any goods data.
        GoodsInfoActivity a = start(GoodsInfoActivity.class, new Intent().putExtra("id", "0"));
        waitForToast("商品不存在");
        // Each button is tapped while no goods is loaded, and none of them may act.
        for (int id : new int[]{R.id.tv_sc, R.id.tv_right, R.id.enter_shop_btn, R.id.tv_add_shop_car, R.id.tv_buy_now}) {
            click(a.findViewById(id));
        }
        assertNull(nextStarted(a));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // No tap may start a screen, open a popup or add a favourite.
        assertTrue(Merchandise.getListByType(0).isEmpty());
    }

    @Test
    public void customerServiceAsksPermissionThenDialogThenDialer() throws Exception {
        newUser("pw1234");
        GoodsInfoActivity a = goods("103");
        click(a.findViewById(R.id.tv_kf));
        // Without the CALL_PHONE permission, the first tap only shows a toast and no dialog.
        assertEquals("请允许拨打电话的权限", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a.findViewById(R.id.tv_kf));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("是否拨打客服电话", text(d.getWindow().getDecorView(), R.id.tv_alert));
        click(d.findViewById(R.id.tv_sure));
        Intent call = nextStarted(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // ACTION_CALL dials directly, which is why the permission had to be granted before the
        // dialog could lead to the dialer.
        assertEquals("tel:13800000000", call.getDataString());
    }
}
