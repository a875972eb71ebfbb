/*
 * Connects MineFragment to its layout. The constructor looks up the avatar and account views by id
 * and stores them in the fragment's fields. It then gives the avatar and twelve more views a click
 * listener that forwards the tapped view to onViewClicked. Each clickable view is also kept in a
 * private field so that unbind can detach its listener later. unbind clears the fragment's fields
 * and all these listeners, and it may run only once because it nulls target and throws on a second
 * call.
 */
package com.solrevel.android.qtpz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means this binding has already been released.
   */
  private MineFragment target;

  /**
   * These View fields hold each clicked view only so that unbind can remove its listener; the
   * fragment never reads them.
   */
  private View imgHeadView;
  private View settingView;
  private View collectionView;
  private View allOrderView;
  private View waitPayView;
  private View waitSendView;
  private View waitShView;
  private View waitCommentView;
  private View waitReturnMoneyView;
  private View addressMgrView;
  private View recentView;
  private View clearCacheView;
  private View downQrCodeView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and throws with the given
    // description if it is not.
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread re-enables clicks
    // after the previous one, so a quick double tap opens one activity or dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The account text is bound as a field only and gets no click listener.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // Only these thirteen ids get the forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_collection, "method 'onViewClicked'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onViewClicked'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "method 'onViewClicked'");
    waitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_send, "method 'onViewClicked'");
    waitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_sh, "method 'onViewClicked'");
    waitShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_comment, "method 'onViewClicked'");
    waitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_return_money, "method 'onViewClicked'");
    waitReturnMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_mgr, "method 'onViewClicked'");
    addressMgrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_recent, "method 'onViewClicked'");
    recentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_hc, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_qcode, "method 'onViewClicked'");
    downQrCodeView = view;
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
    MineFragment target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the rest of the cleanup, so any later call is caught by the check
    // above.
    this.target = null;

    // The fragment's view fields are nulled so that it holds no views once unbound.
    target.imgHead = null;
    target.tvAccount = null;

    // Each listener is removed so that the views stop referencing the fragment through the
    // forwarding listeners.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    waitPayView.setOnClickListener(null);
    waitPayView = null;
    waitSendView.setOnClickListener(null);
    waitSendView = null;
    waitShView.setOnClickListener(null);
    waitShView = null;
    waitCommentView.setOnClickListener(null);
    waitCommentView = null;
    waitReturnMoneyView.setOnClickListener(null);
    waitReturnMoneyView = null;
    addressMgrView.setOnClickListener(null);
    addressMgrView = null;
    recentView.setOnClickListener(null);
    recentView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    downQrCodeView.setOnClickListener(null);
    downQrCodeView = null;
  }
}
