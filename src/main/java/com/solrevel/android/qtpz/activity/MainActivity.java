/*
 * Hosts the four main tabs. A bottom CommonTabLayout lists them, and one container holds four
 * fragments tagged "fragment_tab_0" to "fragment_tab_3"; only the selected one is shown and the
 * rest stay hidden. The tag index equals the tab position, so configFragments and the tab listener
 * find the same fragment by number. The bundle from onCreate is kept in savedState so that
 * initData can tell a first start from a restore. Back presses are caught, and the app exits only
 * on a second press within two seconds.
 */
package com.solrevel.android.qtpz.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.BindView;

import com.activeandroid.query.Select;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.bean.MainTabItem;
import com.solrevel.android.qtpz.bean.Merchandise;
import com.solrevel.android.qtpz.fragment.CategoryFragment;
import com.solrevel.android.qtpz.fragment.MallFragment;
import com.solrevel.android.qtpz.fragment.MineFragment;
import com.solrevel.android.qtpz.fragment.ShopCartFragment;
import com.solrevel.android.qtpz.utils.ActivityGroup;

import java.util.ArrayList;

/**
 * 主页
 */

public class MainActivity extends BaseActivity {

    @BindView(R.id.tab_bottom_bar)
    public CommonTabLayout tabBottomBar;

    private long startTime;
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate runs, so it is already set if initData is reached from
        // within that call.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        hideTitleBar();
    }

    @Override
    public void initData() {
        new Select().from(Merchandise.class)
                .orderBy("time desc")
                .execute();
        configTab();
        // With a null bundle (a first start) all four fragments are created and added; a saved
        // state reuses those already held by the fragment manager.
        configFragments(savedState);
    }

    @Override
    public void initListener() {

    }

    private void configFragments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            MallFragment mallFragment = new MallFragment();
            CategoryFragment categoryFragment = new CategoryFragment();
            ShopCartFragment shopCartFragment = new ShopCartFragment();
            MineFragment mineFragment = new MineFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // The three other tabs are added hidden, and the home tab (tag index 0) is added last
            // and shown, so it is the visible one after the commit.
            transaction.add(R.id.fragment_container,
                    categoryFragment, "fragment_tab_1").hide(categoryFragment);
            transaction.add(R.id.fragment_container,
                    shopCartFragment, "fragment_tab_2").hide(shopCartFragment);
            transaction.add(R.id.fragment_container,
                    mineFragment, "fragment_tab_3").hide(mineFragment);

            transaction.add(R.id.fragment_container,
                    mallFragment, "fragment_tab_0").show(mallFragment);
            // commitAllowingStateLoss does not throw if the activity state was already saved, at
            // the cost that this change may be lost.
            transaction.commitAllowingStateLoss();
        } else {
            // These lookups assume the fragment manager restored all four tagged fragments; the
            // same hide and show pattern as on a first start is then applied to them.
            Fragment mallFragment = getSupportFragmentManager().findFragmentByTag("fragment_tab_0");
            Fragment categoryFragment = getSupportFragmentManager().findFragmentByTag("fragment_tab_1");
            Fragment shopCartFragment = getSupportFragmentManager().findFragmentByTag("fragment_tab_2");
            Fragment mineFragment = getSupportFragmentManager().findFragmentByTag("fragment_tab_3");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(categoryFragment);
            transaction.hide(shopCartFragment);
            transaction.hide(mineFragment);
            transaction.show(mallFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private void configTab() {
        ArrayList<CustomTabEntity> tabItemInfos = new ArrayList<>();
        // Tab order must match the tag indices: position 0 is MallFragment, 1 CategoryFragment, 2
        // ShopCartFragment and 3 MineFragment.
        tabItemInfos.add(new MainTabItem("首页", R.mipmap.ic_home_off));
        tabItemInfos.add(new MainTabItem("分类", R.mipmap.ic_category_off));
        tabItemInfos.add(new MainTabItem("购物车", R.mipmap.ic_shop_car_off));
        tabItemInfos.add(new MainTabItem("我", R.mipmap.ic_mine_off));
        tabBottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The loop bound of 4 is the tab count; for position 2 it shows fragment_tab_2 and
                // hides tags 0, 1 and 3 in one transaction.
                for (int i = 0; i < 4; i++) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_tab_" + i);
                    if (i == position) {
                        Log.e(TAG(), fragment.getClass().getSimpleName());
                        transaction.show(fragment);
                    } else {
                        transaction.hide(fragment);
                    }
                }
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tabBottomBar.setTabData(tabItemInfos);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            long between = currentTime - startTime;
            // startTime starts at 0, so the first press always shows the hint. For example, a
            // press at 10000 ms sets startTime; a press at 11500 ms (1500 apart) exits, while one
            // at 12500 ms (2500 apart) shows the hint again.
            if (between >= 2000) {
                showInfo("再按一次退出应用");
                startTime = currentTime;
            } else {
                ActivityGroup.exitApp();
            }
            // Returning true consumes every Back press, so the default Back handling never
            // finishes this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }
}
