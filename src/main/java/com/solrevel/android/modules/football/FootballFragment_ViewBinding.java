/*
 * Sets FootballFragment's tab bar and pager fields from the inflated layout and clears them on
 * unbind.
 */
package com.solrevel.android.modules.football;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solrevel.android.qtpz.R;

public class FootballFragment_ViewBinding implements Unbinder {
    private FootballFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type, so a layout without
     * tab_bar or tab_pager fails here.
     */
    @UiThread
    public FootballFragment_ViewBinding(FootballFragment target, View source) {
        this.target = target;
        target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", SlidingTabLayout.class);
        target.tabPager = Utils.findRequiredViewAsType(source, R.id.tab_pager, "field 'tabPager'", ViewPager.class);
    }

    /**
     * Works once: the target is cleared first, so a second call throws IllegalStateException.
     */
    @CallSuper
    public void unbind() {
        FootballFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tabBar = null;
            target.tabPager = null;
        }
    }
}
