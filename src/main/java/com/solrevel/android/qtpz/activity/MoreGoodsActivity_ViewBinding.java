/*
 * Connects MoreGoodsActivity's search box, grid, loading layout and refresh layout to views found
 * by id, and routes the back button's click to onViewClicked. unbind clears these references and
 * may run only once. The views must already be in the layout when the constructor runs.
 */
package com.solrevel.android.qtpz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MoreGoodsActivity_ViewBinding implements Unbinder {
    private MoreGoodsActivity target;

    /**
     * Keeps the back button so that unbind can remove its listener.
     */
    private View view2131296472;

    @UiThread
    public MoreGoodsActivity_ViewBinding(MoreGoodsActivity target) {
        // With no root given, the search starts at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreGoodsActivity_ViewBinding(final MoreGoodsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class fails at once, naming the quoted field.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back_left, "method 'onViewClicked'");
        view2131296472 = view;
        // The debouncing listener passes the clicked view on to onViewClicked, which finishes the
        // activity for the back button.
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
        MoreGoodsActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editSearch = null;
        target.gvData = null;
        target.loading = null;
        target.refresh = null;

        // Clearing the listener drops the anonymous class's reference to the activity.
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
    }
}
