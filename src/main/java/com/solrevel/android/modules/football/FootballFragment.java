/*
 * Shows football news as swipeable tabs, with one FootballListFragment per channel title and a
 * sliding tab bar kept in step with the ViewPager. initView wires the bar and the pager to one
 * adapter. initData then fills the channel list and refreshes both. loadChannels uses mAdapter, so
 * initView must have run first.
 */
package com.solrevel.android.modules.football;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FootballFragment extends BaseFragment {
    /**
     * Filled from the layout by FootballFragment_ViewBinding.
     */
    @BindView(R.id.tab_bar) public SlidingTabLayout tabBar;
    @BindView(R.id.tab_pager) public ViewPager tabPager;

    /**
     * Channel titles shown as tabs. It starts empty, so the pager has no pages until loadChannels
     * replaces it.
     */
    private List<String> channels = new ArrayList<>();
    private TabPagerAdapter mAdapter;

    public FootballFragment() {
    }

    public static FootballFragment newInstance() {
        return new FootballFragment();
    }

    protected void initView(View contentView) {
        // Tapping a tab moves the pager; reselecting the current tab does nothing.
        this.tabBar.setOnTabSelectListener(new OnTabSelectListener() {
            public void onTabSelect(int position) {
                FootballFragment.this.tabPager.setCurrentItem(position);
            }

            public void onTabReselect(int position) {
            }
        });
        this.mAdapter = new TabPagerAdapter(getChildFragmentManager());
        // Keeps up to seven pages alive on each side, so with the current two channels both list
        // fragments stay alive while swiping.
        this.tabPager.setOffscreenPageLimit(7);
        this.tabPager.setAdapter(this.mAdapter);
        this.tabBar.setViewPager(this.tabPager);
    }

    protected void initData() {
        this.loadChannels();
    }

    private void loadChannels() {
        // Replaces the list with a fixed-size one. It then notifies the adapter before the tab
        // bar, so the bar rebuilds its tabs from the new page count and titles.
        this.channels = Arrays.asList("全部", "欧冠");
        this.mAdapter.notifyDataSetChanged();
        this.tabBar.notifyDataSetChanged();
        this.tabPager.setCurrentItem(0);
    }

    public int getLayout() {
        return R.layout.fragment_tab;
    }

    protected void initListener() {
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public int getCount() {
            return FootballFragment.this.channels.size();
        }

        public CharSequence getPageTitle(int position) {
            return FootballFragment.this.channels.get(position);
        }

        // The first tab lists all news, so it is loaded without a channel filter.
        public Fragment getItem(int position) {
            // A null channel makes Retrofit leave the word query parameter out.
            return FootballListFragment.newInstance(position == 0 ? null : FootballFragment.this.channels.get(position));
        }
    }
}
