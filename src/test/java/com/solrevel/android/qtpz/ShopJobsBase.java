package com.solrevel.android.qtpz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.solrevel.android.qtpz.bean.OrderInfo;
import com.solrevel.android.qtpz.bean.OrderItem;
import com.solrevel.android.qtpz.bean.UserInfo;
import com.solrevel.android.qtpz.utils.PreferencesHelper;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared set-up of the cart, order, favourite and address jobs: a signed-in user, server rows, local orders. */
abstract class ShopJobsBase extends AppTest {
    UserInfo user;

    void signIn(String mainAddress) throws Exception {
        user = newUser("secret1");
        if (mainAddress != null) PreferencesHelper.getInstance().saveMainAddress(mainAddress);
    }

    /** POSTs name=value pairs to the stand-in server and returns its answer. */
    static String post(String path, String... pairs) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        return post(path, form.toString());
    }

    /** Puts count of a product's spec into the user's cart, as the goods screen does. */
    void addToCart(String productId, String style, double price, int count) throws Exception {
        post("/web/product/addShoppingCart", "userId", user.getId(), "productId", productId,
                "productSpecification", "[{\"style\":\"" + style + "\",\"price\":" + price + "}]",
                "price", String.valueOf(price * count), "buySum", String.valueOf(count));
    }

    static OrderInfo order(int state, long time, String name, double price, int count) {
        OrderInfo o = new OrderInfo();
        o.address = "北京市东城区1号";
        o.state = state;
        o.createTime = time;
        o.amount = price * count;
        o.save();
        OrderItem item = new OrderItem();
        item.orderId = o.getDbId();
        item.productName = name;
        item.spec = "标准";
        item.price = price;
        item.count = count;
        item.save();
        return o;
    }

    /**
     * waitUntil with the app's clock running too, then a second more for the screen to settle (a refresh
     * finishing), as a user looks before the next tap.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lays the window out at phone size, so lists create their rows. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    static View child(View group, int i) {
        return ((ViewGroup) group).getChildAt(i);
    }
}
