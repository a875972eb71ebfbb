/*
 * ButterKnife binding for MallFragment. It assigns the search box, header, brand list and goods
 * grid from the root view, and routes clicks on the more-brands label to onViewClicked through a
 * debouncing listener. It keeps that label so unbind can remove the listener as well as clear the
 * fields.
 */
package com.solrevel.android.qtpz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.fragment.mall.MallHeaderView;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View viewTvMoreBrand;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", MallHeaderView.class);
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
    target.gvGoods = Utils.findRequiredViewAsType(source, R.id.gv_goods, "field 'gvGoods'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_brand, "method 'onViewClicked'");
    viewTvMoreBrand = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap starts one MoreBrandActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // As with every binding, unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.headerView = null;
    target.rvBrand = null;
    target.gvGoods = null;

    viewTvMoreBrand.setOnClickListener(null);
    viewTvMoreBrand = null;
  }
}
