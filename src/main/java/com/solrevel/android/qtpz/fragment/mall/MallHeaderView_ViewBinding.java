/*
 * Connects a MallHeaderView's fields and its more-goods click to views found under a source view,
 * and undoes both in unbind.
 */
package com.solrevel.android.qtpz.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;
import com.sunsky.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class MallHeaderView_ViewBinding implements Unbinder {
  private MallHeaderView target;

  private View tvMoreGoodsView;

  @UiThread
  public MallHeaderView_ViewBinding(MallHeaderView target) {
    // Uses the header itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public MallHeaderView_ViewBinding(final MallHeaderView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.categoryContainer = Utils.findRequiredViewAsType(source, R.id.category_container, "field 'categoryContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_goods, "method 'goMoreProductList'");
    // Kept so unbind can remove the listener set below.
    tvMoreGoodsView = view;
    // DebouncingOnClickListener drops taps that follow the first in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMoreProductList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallHeaderView target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.marqueeView = null;
    target.categoryContainer = null;

    tvMoreGoodsView.setOnClickListener(null);
    tvMoreGoodsView = null;
  }
}
