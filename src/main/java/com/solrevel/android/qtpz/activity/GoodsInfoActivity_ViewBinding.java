/*
 * Connects the product-details layout to its activity. The constructor fills twelve view fields
 * and gives five buttons debouncing listeners, each forwarding to onViewClicked. tv_sc is both a
 * field and a click target, so it is found once and then cast. unbind() nulls the fields, detaches
 * every listener and drops the target. A second unbind() throws.
 */
package com.solrevel.android.qtpz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.defindView.NoScrollWebView;
import com.solrevel.android.qtpz.defindView.ShowAllGridView;
import com.youth.banner.Banner;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check in unbind() relies on this to reject a second call.
   */
  private GoodsInfoActivity target;

  /**
   * Each button view is kept so unbind() can remove its listener; tv_sc is also held in the
   * activity's field.
   */
  private View viewTvSc;

  private View viewTvKf;

  private View viewTvAddShopCar;

  private View viewEnterShopBtn;

  private View viewTvBuyNow;

  @UiThread
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // The decor view is the search root, so the layout must already be installed on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup and its listener setup.
    View view;
    // Each lookup throws if its view is absent or of another class; the quoted text names the
    // field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_price, "field 'tvGoodsOldPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.imgBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_brand_logo, "field 'imgBrandLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopIntro = Utils.findRequiredViewAsType(source, R.id.tv_shop_intro, "field 'tvShopIntro'", TextView.class);
    // The generic lookup comes first because tv_sc needs both a listener and a typed field;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onViewClicked'");
    target.tvSc = Utils.castView(view, R.id.tv_sc, "field 'tvSc'", TextView.class);
    viewTvSc = view;
    // Every listener captures the activity and forwards the tapped view, so onViewClicked tells
    // the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSpec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", ShowAllGridView.class);
    // The field is a NoScrollWebView, so the layout's "web" view must be of that class, not a
    // plain WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", NoScrollWebView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // These four views need only listeners, so they are stored just in this class's fields and not
    // in the activity.
    view = Utils.findRequiredView(source, R.id.tv_kf, "method 'onViewClicked'");
    viewTvKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "method 'onViewClicked'");
    viewTvAddShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_shop_btn, "method 'onViewClicked'");
    viewEnterShopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onViewClicked'");
    viewTvBuyNow = view;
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
    // The target is cleared before any other cleanup, so a repeated call stops at the exception
    // rather than nulling fields twice.
    GoodsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping view references lets the views be freed while the activity object still exists.
    target.banner = null;
    target.tvGoodsPrice = null;
    target.tvGoodsOldPrice = null;
    target.tvGoodsName = null;
    target.imgBrandLogo = null;
    target.tvShopName = null;
    target.tvShopIntro = null;
    target.tvSc = null;
    target.llSpec = null;
    target.gvData = null;
    target.webView = null;
    target.root = null;

    // Listeners are removed so the views no longer hold the activity and later taps cannot reach
    // its nulled fields.
    viewTvSc.setOnClickListener(null);
    viewTvSc = null;
    viewTvKf.setOnClickListener(null);
    viewTvKf = null;
    viewTvAddShopCar.setOnClickListener(null);
    viewTvAddShopCar = null;
    viewEnterShopBtn.setOnClickListener(null);
    viewEnterShopBtn = null;
    viewTvBuyNow.setOnClickListener(null);
    viewTvBuyNow = null;
  }
}
