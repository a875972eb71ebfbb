/*
 * Covers two lists. MerchandiseActivity shows Merchandise records saved on the device, filtered by
 * the type extra and sorted newest first. MyCollectionActivity pages through the user's
 * collections from the server with a SmartRefreshLayout and cancels one of them from its row.
 */
package com.solrevel.android.qtpz;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solrevel.android.qtpz.activity.MerchandiseActivity;
import com.solrevel.android.qtpz.activity.MyCollectionActivity;
import com.solrevel.android.qtpz.bean.Merchandise;
import com.solrevel.android.qtpz.myInterface.DataCallBack;
import com.solrevel.android.qtpz.net.HttpCent;

import org.junit.Test;

import java.lang.reflect.Proxy;

public class FavouritesJobsTest extends ShopJobsBase {

    /**
     * The record's id is its name, so a second keep of the same item leaves one entry with the
     * later time: the item kept at times 1 and 5 is listed before the one kept at time 3.
     */
    static void keep(int type, String name, String price, long time) {
        Merchandise m = new Merchandise();
        m.id = name;
        m.name = name;
        m.price = price;
        m.type = type;
        m.time = time;
        m.saveUnique();
    }

    String shown(int type) {
        // Type 0 lists the favourites and type 1 the recently viewed items; type 2 closes the
        // screen at once.
        MerchandiseActivity a = start(MerchandiseActivity.class, new Intent().putExtra("type", type));
        layout(a.getWindow().getDecorView());
        return texts(a.getWindow().getDecorView()).toString();
    }

    @Test
    public void favouritesAndRecentListLocalRecordsNewestFirst() throws Exception {
        keep(0, "无线蓝牙耳机", "199.00", 1);
        keep(0, "赣南脐橙 5斤", "39.90", 3);
        keep(1, "明前龙井 250g", "168.00", 2);
        keep(0, "无线蓝牙耳机", "199.00", 5);
        assertEquals("[我的收藏, 无线蓝牙耳机, ￥199.00, 赣南脐橙 5斤, ￥39.90]", shown(0));
        assertEquals("[最近浏览, 明前龙井 250g, ￥168.00]", shown(1));
        assertTrue(start(MerchandiseActivity.class, new Intent().putExtra("type", 2)).isFinishing());
    }

    @Test
    public void collectionsListPageAndCancel() throws Exception {
        signIn(null);
        MyCollectionActivity act = start(MyCollectionActivity.class);
        View loading = act.findViewById(R.id.loading);
        ListView list = act.findViewById(R.id.lv_data);
        waitFor("empty view", () -> texts(loading).contains("暂无数据"));
        int[] done = {0};
        // A dynamic Proxy implements DataCallBack, counts dataBack calls and returns null for any
        // other method.
        DataCallBack back = (DataCallBack) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{DataCallBack.class},
                (p, m, args) -> m.getName().equals("dataBack") ? done[0]++ : null);
        // Collects products 101 to 112 straight through HttpCent, without the UI; the last
        // argument is passed as 5.
        for (int id = 101; id <= 112; id++) HttpCent.getInstance(act).addProductToCollect(String.valueOf(id), back, 5);
        waitFor("collected", () -> done[0] == 12);
        SmartRefreshLayout refresh = act.findViewById(R.id.refresh);
        assertTrue(refresh.autoRefresh());
        waitFor("first page", () -> list.getCount() == 12);
        // All twelve items already came with the first page, so loading more adds none and the
        // count stays at 12.
        assertTrue(refresh.autoLoadMore());
        waitFor("second page", () -> refresh.getState() == RefreshState.None);
        assertEquals(12, list.getCount());
        layout(act.getWindow().getDecorView());
        assertEquals("青田X1 智能手机", texts(list).get(0));
        // Cancelling the first row removes it on the server, and the reloaded list holds 11 items.
        click(child(list, 0).findViewById(R.id.tv_cancel_collect));
        waitForToast("取消成功");
        waitFor("reloaded", () -> list.getCount() == 11);
        layout(act.getWindow().getDecorView());
        assertFalse(texts(list).contains("青田X1 智能手机"));
    }
}
