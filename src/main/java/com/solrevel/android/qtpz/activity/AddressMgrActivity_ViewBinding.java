/*
 * Binds AddressMgrActivity.listView to the XRecyclerView with id list_view, found under either the
 * window's decor view or a given source view, and unbind clears it. findRequiredViewAsType fails
 * if the id is missing or the view has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.solrevel.android.qtpz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solrevel.android.qtpz.R;

public class AddressMgrActivity_ViewBinding implements Unbinder {
  private AddressMgrActivity target;

  @UiThread
  public AddressMgrActivity_ViewBinding(AddressMgrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressMgrActivity_ViewBinding(AddressMgrActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressMgrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
