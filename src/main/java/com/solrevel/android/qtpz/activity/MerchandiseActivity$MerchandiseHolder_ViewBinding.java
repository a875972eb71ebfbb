/*
 * Binds the four views of one merchandise grid item into its MerchandiseHolder, looking them up
 * under the item view passed in, and nulls them again in unbind. Unlike the activity bindings,
 * there is no one-argument constructor that falls back to a window. The holder calls
 * ButterKnife.bind with its own item view.
 */
package com.solrevel.android.qtpz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;

public class MerchandiseActivity$MerchandiseHolder_ViewBinding implements Unbinder {
  private MerchandiseActivity.MerchandiseHolder target;

  @UiThread
  public MerchandiseActivity$MerchandiseHolder_ViewBinding(MerchandiseActivity.MerchandiseHolder target,
      View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'iconView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'nameView'", TextView.class);
    target.newPriceView = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'newPriceView'", TextView.class);
    target.oldPriceView = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_price, "field 'oldPriceView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseActivity.MerchandiseHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.nameView = null;
    target.newPriceView = null;
    target.oldPriceView = null;
  }
}
