/*
 * Fills the four view fields of a CollectGoodsAdapter.ViewHolder from its row by id, and clears
 * them on unbind. The holder's ButterKnife.bind call reaches this class by name. Every lookup is
 * required, so a missing id or a view of another type fails while the holder is built, not later
 * during bind.
 */
package com.solrevel.android.qtpz.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;

public class CollectGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectGoodsAdapter.ViewHolder target;

  @UiThread
  public CollectGoodsAdapter$ViewHolder_ViewBinding(CollectGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvCancelCollect = Utils.findRequiredViewAsType(source, R.id.tv_cancel_collect, "field 'tvCancelCollect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvCancelCollect = null;
  }
}
