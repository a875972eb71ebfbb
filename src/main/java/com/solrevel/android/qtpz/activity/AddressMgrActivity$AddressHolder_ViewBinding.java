/*
 * Binds one AddressHolder's four fields to views in its item layout and wires the set-main and
 * delete buttons to setMainAddress and deleteAddress. The delete button is looked up only for its
 * click listener and is stored in no holder field. There is no decor-view constructor, since a
 * holder binds to its own item view. unbind nulls the fields, detaches both listeners and throws
 * if it is called twice.
 */
package com.solrevel.android.qtpz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;

public class AddressMgrActivity$AddressHolder_ViewBinding implements Unbinder {
  private AddressMgrActivity.AddressHolder target;

  private View setMainClickView;
  private View deleteClickView;

  @UiThread
  public AddressMgrActivity$AddressHolder_ViewBinding(AddressMgrActivity.AddressHolder target, View source) {
    this.target = target;

    View view;
    target.addressIcon = Utils.findRequiredView(source, R.id.iv_address, "field 'addressIcon'");
    target.addressText = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressText'", TextView.class);
    target.actionLayout = Utils.findRequiredView(source, R.id.action_layout, "field 'actionLayout'");
    view = Utils.findRequiredView(source, R.id.set_main_address_btn, "field 'setMainBtn' and method 'setMainAddress'");
    // The same view is both the setMainBtn field and the click source, so when bindData makes
    // setMainBtn invisible its clicks stop as well.
    target.setMainBtn = view;
    setMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setMainAddress(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_address_btn, "method 'deleteAddress'");
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deleteAddress(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressMgrActivity.AddressHolder target = this.target;
    // target is nulled on the next line, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressIcon = null;
    target.addressText = null;
    target.actionLayout = null;
    target.setMainBtn = null;

    setMainClickView.setOnClickListener(null);
    setMainClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
