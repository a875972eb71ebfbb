/*
 * Binds OrderActivity's fields through ButterKnife. The constructor finds seven views by id in a
 * source view and assigns them to the activity's public fields. It also attaches a click listener
 * to the pay button that calls doPay. unbind sets those fields to null, removes that listener, and
 * may run only once.
 */
package com.solrevel.android.qtpz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View payBtnView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The window's decor view is the search root, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.orderStateView = Utils.findRequiredViewAsType(source, R.id.order_state_view, "field 'orderStateView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", TextView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TextView.class);
    // The pay button is looked up once and then serves both as the payBtn field, cast to TextView
    // by castView, and as the click source.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'doPay'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((OrderActivity)target).doPay(p0);
      }
    });
    // actionBar is a plain View, so no type check is made on it.
    target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // Guards against a double unbind, which would otherwise touch payBtnView after it was set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStateView = null;
    target.amountView = null;
    target.tipView = null;
    target.payBtn = null;
    target.actionBar = null;
    target.itemLayout = null;
    target.addressView = null;

    // Removing the listener drops its reference to target, so the button no longer keeps the
    // activity reachable.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
