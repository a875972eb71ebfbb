/*
 * Checks the news lists of FootballFragment in MainActivity's first tab. Its ViewPager holds two
 * FootballListFragment pages, each filled through an XRecyclerView from the news API that
 * StandInServer serves. The server counts requests in footballHits and checks apiKey. The tests
 * follow paging, the end of the list, an hour-long file cache and a refused key.
 */
package com.solrevel.android.qtpz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solrevel.android.modules.football.FootballFragment;
import com.solrevel.android.modules.football.FootballListFragment;
import com.solrevel.android.qtpz.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

public class FootballJobsTest extends AppTest {

    private static FootballFragment football(MainActivity main) {
        // FootballFragment sits in tab 0's child fragment manager, in the fl_football container.
        return (FootballFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tab_0")
                .getChildFragmentManager().findFragmentById(R.id.fl_football);
    }

    /** The list of the tab's page (the pager adapter's fragments). */
    private static XRecyclerView list(MainActivity main, int tab) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so tab is
        // the page position.
        return ((FootballListFragment) football(main).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.tab_pager + ":" + tab)).listView;
    }

    private static List<String> titles(XRecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the row views currently attached are read, not the adapter's whole data.
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.title_view)).getText().toString());
        }
        return out;
    }

    private static int count(XRecyclerView list) {
        // The adapter count covers the whole loaded list, unlike titles.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void newsTabsPageThroughTheApiAndItsCache() throws Exception {
        newUser("secret1");
        // Counts are taken relative to the hits so far, because the counter is static and shared
        // with other tests.
        int hits = StandInServer.footballHits;
        MainActivity main = start(MainActivity.class);
        XRecyclerView all = list(main, 0), cl = list(main, 1);
        // the server answers code 200 only to the app's key
        waitUntil("both lists", () -> count(all) == 10 && count(cl) == 5);
        // One request for each page: 10 items for the first and 5 for the second, whose titles all
        // contain the same term.
        assertEquals(hits + 2, StandInServer.footballHits);
        assertFalse(titles(all).stream().allMatch(t -> t.contains("欧冠")));
        assertTrue(titles(cl).stream().allMatch(t -> t.contains("欧冠")));
        ((ViewGroup) football(main).tabBar.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, football(main).tabPager.getCurrentItem());

        // Scrolling far past the end loads the next page, 4 more items for 14 in all; the next
        // scroll gets an empty page, the fourth hit.
        all.scrollBy(0, 100000);
        waitUntil("more news", () -> count(all) == 14);
        all.scrollBy(0, 100000);
        waitUntil("the empty page", () -> StandInServer.footballHits == hits + 4);
        idle();
        // XRecyclerView's private noMore flag is set after the empty page, so no further load is
        // asked for.
        Field noMore = XRecyclerView.class.getDeclaredField("noMore");
        noMore.setAccessible(true);
        assertTrue(noMore.getBoolean(all));
        assertEquals(14, count(all));

        // a refresh within the hour is answered from the cache
        all.refresh();
        // The refresh brings back the first page of 10 while the hit count stays at hits + 4.
        waitUntil("refresh", () -> count(all) == 10);
        assertEquals(hits + 4, StandInServer.footballHits);
        // Ages every cache file by 3601000 ms, one hour and one second, so the next refresh must
        // reach the server.
        for (File f : main.getCacheDir().listFiles()) f.setLastModified(System.currentTimeMillis() - 3601000L);
        all.refresh();
        waitUntil("an hour later, the server", () -> StandInServer.footballHits == hits + 5);
    }

    @Test
    public void aRefusedKeyShowsTheApisMsg() throws Exception {
        newUser("secret1");
        // apiKey is static on the server, so the finally block restores it even when an assertion
        // fails, and later tests' requests are accepted again.
        String key = StandInServer.apiKey;
        StandInServer.apiKey = "revoked";
        try {
            MainActivity main = start(MainActivity.class);
            XRecyclerView all = list(main, 0);
            // The API's msg is shown as a toast and the list stays empty.
            waitForToast("key错误或为空");
            assertEquals(0, count(all));
            // a refused pull ends and is not cached: once the key is taken again, the next pull gets the news
            ShadowToast.reset();
            // Toasts were cleared, so the same message has to come from a new refused request.
            all.refresh();
            waitForToast("key错误或为空");
            StandInServer.apiKey = key;
            all.refresh();
            // With the key restored, the refresh gets the 10 items.
            waitUntil("news after the refusal", () -> count(all) == 10);
        } finally {
            StandInServer.apiKey = key;
        }
    }
}
