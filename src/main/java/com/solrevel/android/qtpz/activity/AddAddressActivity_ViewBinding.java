/*
 * Binds AddAddressActivity's six TextView fields to views found by id in a source view, and routes
 * clicks on the province, city and area views to showSelector. The one-argument constructor uses
 * the window's decor view as the source. Each lookup goes through Utils, whose description string
 * names the field or method in the error when an id is missing. unbind clears the target's fields
 * and the three click listeners, and a second call throws IllegalStateException.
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

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Kept so unbind can detach the listeners set here; the other three views get no listener and
   * need no field.
   */
  private View provinceClickView;
  private View cityClickView;
  private View areaClickView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Use this only after the content view is set, since the views are looked up under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'proviceView' and method 'showSelector'");
    target.proviceView = Utils.castView(view, R.id.tv_province, "field 'proviceView'", TextView.class);
    provinceClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls showSelector once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSelector(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'cityView' and method 'showSelector'");
    target.cityView = Utils.castView(view, R.id.tv_city, "field 'cityView'", TextView.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSelector(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'areaView' and method 'showSelector'");
    target.areaView = Utils.castView(view, R.id.tv_area, "field 'areaView'", TextView.class);
    areaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSelector(clicked);
      }
    });
    target.detailView = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'detailView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.contact_name_edit, "field 'nameView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is nulled on the next line, which makes unbind one-shot: a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proviceView = null;
    target.cityView = null;
    target.areaView = null;
    target.detailView = null;
    target.nameView = null;
    target.phoneView = null;

    // Listeners are cleared through the stored views because the target's fields were just nulled.
    provinceClickView.setOnClickListener(null);
    provinceClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
  }
}
