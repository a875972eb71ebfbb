/*
 * Binds MyWebViewActivity's views through ButterKnife. The constructor finds the WebView and five
 * buttons inside a source view. It stores the WebView in the activity's field and sends every
 * button click to the activity's single onViewClicked method. The button views are kept here only
 * so that unbind can detach their listeners later. unbind may run only once after construction,
 * because a second call finds target already null and throws.
 */
package com.solrevel.android.qtpz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;

public class MyWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private MyWebViewActivity target;

  private View rbtHomeView;
  private View rbtBackView;
  private View rbtGoView;
  private View rbtRefreshView;
  private View rbtClearView;

  @UiThread
  public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
    // The window's decor view is the search root, so every id below must exist in the activity's
    // content once its layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebViewActivity_ViewBinding(final MyWebViewActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is not a WebView, findRequiredViewAsType throws an
    // exception naming the field instead of leaving webView null.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rbt_home, "method 'onViewClicked'");
    rbtHomeView = view;
    // All five buttons share one handler, so onViewClicked must tell them apart by the clicked
    // view passed in as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((MyWebViewActivity)target).onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_back, "method 'onViewClicked'");
    rbtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((MyWebViewActivity)target).onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_go, "method 'onViewClicked'");
    rbtGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((MyWebViewActivity)target).onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_refresh, "method 'onViewClicked'");
    rbtRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((MyWebViewActivity)target).onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_clear, "method 'onViewClicked'");
    rbtClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((MyWebViewActivity)target).onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebViewActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the button
    // fields after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Clearing each listener drops that anonymous listener's reference to target, so the buttons
    // no longer keep the activity reachable.
    rbtHomeView.setOnClickListener(null);
    rbtHomeView = null;
    rbtBackView.setOnClickListener(null);
    rbtBackView = null;
    rbtGoView.setOnClickListener(null);
    rbtGoView = null;
    rbtRefreshView.setOnClickListener(null);
    rbtRefreshView = null;
    rbtClearView.setOnClickListener(null);
    rbtClearView = null;
  }
}
