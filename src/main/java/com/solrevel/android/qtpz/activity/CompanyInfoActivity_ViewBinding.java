/*
 * Connects the company-info screen's layout to its activity. The constructor looks up six required
 * views and stores them in the activity's fields. It also gives three clickable rows one
 * debouncing listener each, and every listener forwards to the activity's onViewClicked. unbind()
 * reverses all of this and may run only once per binding.
 */
package com.solrevel.android.qtpz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;
import com.youth.banner.Banner;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null here marks the binding as already cleared.
   */
  private CompanyInfoActivity target;

  /**
   * Keeps a reference to each clickable row so unbind() can detach its listener without looking
   * the view up again.
   */
  private View viewLlShopJj;

  private View viewLlAboutUs;

  private View viewLlAllGoods;

  /**
   * Uses the window's decor view as the search root, so every view in the window can be found; the
   * content view must already be set.
   */
  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable row: it is looked up, remembered in its
    // field, then given a listener.
    View view;
    // A missing view or a view of the wrong class makes the lookup throw; the quoted text names
    // the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.imgBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_brand_logo, "field 'imgBrandLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopDesc = Utils.findRequiredViewAsType(source, R.id.tv_shop_desc, "field 'tvShopDesc'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_jj, "method 'onViewClicked'");
    viewLlShopJj = view;
    // Each anonymous listener captures the activity, which is why unbind() must clear it to
    // release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    viewLlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_goods, "method 'onViewClicked'");
    viewLlAllGoods = view;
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
    // The target is copied locally and the field is nulled before cleanup, so a second call hits
    // the check and throws instead of nulling views twice.
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.imgBrandLogo = null;
    target.tvShopName = null;
    target.tvShopDesc = null;
    target.tabLayout = null;
    target.gvData = null;

    // Clearing the listener first stops a later click from reaching an activity whose fields are
    // already null.
    viewLlShopJj.setOnClickListener(null);
    viewLlShopJj = null;
    viewLlAboutUs.setOnClickListener(null);
    viewLlAboutUs = null;
    viewLlAllGoods.setOnClickListener(null);
    viewLlAllGoods = null;
  }
}
