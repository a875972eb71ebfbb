/*
 * Connects a BrandAdapter.ViewHolder to its row. The constructor looks up the logo image and the
 * two text views by id and stores them in the holder's fields, and unbind clears those fields.
 * ButterKnife.bind in the holder's constructor reaches this class by name. Each lookup is
 * required, so a layout missing an id, or holding another view type there, fails at once.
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

public class BrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandAdapter.ViewHolder target;

  @UiThread
  public BrandAdapter$ViewHolder_ViewBinding(BrandAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_brand_logo, "field 'imgBrandLogo'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandDesc = Utils.findRequiredViewAsType(source, R.id.tv_brand_desc, "field 'tvBrandDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAdapter.ViewHolder target = this.target;
    // unbind works only once: target is nulled before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBrandLogo = null;
    target.tvBrandName = null;
    target.tvBrandDesc = null;
  }
}
