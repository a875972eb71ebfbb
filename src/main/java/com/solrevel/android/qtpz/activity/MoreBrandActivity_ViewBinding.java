/*
 * Connects MoreBrandActivity's view fields and its back-button click to views found by id under a
 * root view, and unbind undoes this. Every lookup is required, so the constructor must run after
 * the activity's layout exists. unbind may run only once.
 */
package com.solrevel.android.qtpz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MoreBrandActivity_ViewBinding implements Unbinder {
    private MoreBrandActivity target;

    /**
     * Keeps the back button so that unbind can detach its click listener.
     */
    private View view2131296472;

    @UiThread
    public MoreBrandActivity_ViewBinding(MoreBrandActivity target) {
        // With no root given, the search starts at the window's decor view, so any view in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreBrandActivity_ViewBinding(final MoreBrandActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once, naming the quoted field, if the id is missing or the
        // view has another class.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back_left, "method 'onViewClicked'");
        view2131296472 = view;
        // The debouncing listener passes the clicked view on to the activity's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreBrandActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editSearch = null;
        target.lvData = null;
        target.loading = null;
        target.refresh = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
    }
}
