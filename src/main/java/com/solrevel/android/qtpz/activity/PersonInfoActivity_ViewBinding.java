/*
 * Finds PersonInfoActivity's avatar ImageView and four TextViews and routes clicks on ll_head to
 * onViewClicked; unbind nulls those fields and detaches the click listener.
 */
package com.solrevel.android.qtpz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewLlHead;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    viewLlHead = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap calls onViewClicked once.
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
    PersonInfoActivity target = this.target;
    // A second unbind throws, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvAccount = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvInvitationCode = null;

    // Removing the listener stops a later click from reaching the activity after unbinding.
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
  }
}
