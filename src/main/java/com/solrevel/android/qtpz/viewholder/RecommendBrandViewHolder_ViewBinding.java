/*
 * Connects a RecommendBrandViewHolder to its row view. It looks up the logo image and name text by
 * id into the holder's fields, and sends clicks on the row container to onViewClicked. unbind
 * reverses this once.
 */
package com.solrevel.android.qtpz.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;

public class RecommendBrandViewHolder_ViewBinding implements Unbinder {
  private RecommendBrandViewHolder target;

  private View llItemView;

  @UiThread
  public RecommendBrandViewHolder_ViewBinding(final RecommendBrandViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'imgBrand'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    // The container is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onViewClicked'");
    llItemView = view;
    // The debouncing listener ignores repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBrandViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above instead of touching already
    // cleared fields.
    this.target = null;

    target.imgBrand = null;
    target.tvBrandName = null;

    // Removing the listener stops the row view from calling back into a holder whose fields are
    // now null.
    llItemView.setOnClickListener(null);
    llItemView = null;
  }
}
