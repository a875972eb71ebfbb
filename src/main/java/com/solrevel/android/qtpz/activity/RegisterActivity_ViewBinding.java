/*
 * Binds RegisterActivity's three EditTexts and routes clicks on tv_send_code and tv_register to
 * the one onViewClicked, which tells them apart by view id; unbind reverses both.
 */
package com.solrevel.android.qtpz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View viewTvSendCode;

  private View viewTvRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from source.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPhoneCode = Utils.findRequiredViewAsType(source, R.id.edit_phone_code, "field 'editPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onViewClicked'");
    viewTvSendCode = view;
    // Debouncing drops a rapid second tap, so a quick double tap sends one sms request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewTvRegister = view;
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
    RegisterActivity target = this.target;
    // Throws if called twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editPhoneCode = null;
    target.editPassword = null;

    // Listeners are removed before the views are dropped so no click reaches the unbound activity.
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
  }
}
