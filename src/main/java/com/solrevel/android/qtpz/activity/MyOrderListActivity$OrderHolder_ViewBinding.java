/*
 * Connects an order card holder's item container and amount text to views in the card.
 * ButterKnife.bind in the OrderHolder constructor creates this binding. unbind clears both fields
 * and may run once.
 */
package com.solrevel.android.qtpz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;

public class MyOrderListActivity$OrderHolder_ViewBinding implements Unbinder {
    private MyOrderListActivity.OrderHolder target;

    /**
     * The card's own view is the root, so the ids are looked up only inside that one card.
     */
    @UiThread
    public MyOrderListActivity$OrderHolder_ViewBinding(MyOrderListActivity.OrderHolder target, View source) {
        this.target = target;

        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderListActivity.OrderHolder target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemLayout = null;
        target.amountView = null;
    }
}
