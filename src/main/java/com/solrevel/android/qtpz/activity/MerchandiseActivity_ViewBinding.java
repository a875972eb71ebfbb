/*
 * Binds MerchandiseActivity's XRecyclerView from a root view, which by default is the window's
 * decor view, and clears the field in unbind. The lookup throws if list_view is missing or of
 * another type. A second unbind throws because target is already null.
 */
package com.solrevel.android.qtpz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solrevel.android.qtpz.R;

public class MerchandiseActivity_ViewBinding implements Unbinder {
  private MerchandiseActivity target;

  @UiThread
  public MerchandiseActivity_ViewBinding(MerchandiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseActivity_ViewBinding(MerchandiseActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
