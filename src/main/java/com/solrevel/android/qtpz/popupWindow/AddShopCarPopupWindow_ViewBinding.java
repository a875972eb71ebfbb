/*
 * Connects the popup's @BindView fields and @OnClick handler to views in the inflated content
 * view, and later disconnects them. The constructor looks up each view by id, casts it to the
 * field's type, and gives the click targets a debouncing listener that forwards to onViewClicked,
 * where the view id picks the action. Each click target is also kept in its own field so that
 * unbind can remove its listener. unbind may run only once.
 */
package com.solrevel.android.qtpz.popupWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.defindView.ShowAllGridView;

public class AddShopCarPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private AddShopCarPopupWindow target;

  private View imgReduceView;
  private View imgAddView;
  private View tvSubmitView;
  private View imgCloseView;

  @UiThread
  public AddShopCarPopupWindow_ViewBinding(final AddShopCarPopupWindow target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws IllegalStateException if the id is missing or the view has another type,
    // and the quoted text names the field in that message.
    target.imgGoodsLogo = Utils.findRequiredViewAsType(source, R.id.img_goods_logo, "field 'imgGoodsLogo'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    // A single lookup serves both the field and the click listener, so the view is cast here
    // instead of being found a second time.
    view = Utils.findRequiredView(source, R.id.img_reduce, "field 'imgReduce' and method 'onViewClicked'");
    target.imgReduce = Utils.castView(view, R.id.img_reduce, "field 'imgReduce'", ImageView.class);
    imgReduceView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all instances, so a second
    // click on any bound view is dropped until the main thread runs the queued re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", ShowAllGridView.class);
    target.llSpec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // img_close has no field, only a click handler; the reference is kept so that unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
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
    AddShopCarPopupWindow target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoodsLogo = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.imgReduce = null;
    target.tvGoodsCount = null;
    target.imgAdd = null;
    target.gvData = null;
    target.llSpec = null;
    target.tvSubmit = null;

    // Removing the listeners stops the views from holding this binding and, through it, the popup.
    imgReduceView.setOnClickListener(null);
    imgReduceView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
