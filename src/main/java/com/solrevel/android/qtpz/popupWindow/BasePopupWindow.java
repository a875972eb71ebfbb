/*
 * Base class for the app's popups. The constructor inflates the subclass layout, makes the popup
 * focusable, full width and content height, binds ButterKnife fields, and runs initData, initView
 * and initListener in that order. showAtLocation dims the host activity's window to half opacity,
 * and dismissal restores full opacity.
 */
package com.solrevel.android.qtpz.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

public abstract class  BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private Activity activity;

    BasePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        // getLayout is called from the constructor, before the subclass's fields are initialized,
        // so it must return a constant.
        View contentView = LayoutInflater.from(activity).inflate(getLayout(), null);
        init(contentView);
    }

    /**
     * Does the same setup as the one-argument constructor.
     */
    BasePopupWindow(Activity activity, Object params1, Object param2) {
        super(activity);
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(getLayout(), null);
        init(contentView);
    }

    private void init(View contentView) {
        //设置弹出窗体可获得焦点
        super.setFocusable(true);
        //设置背景,点击窗口外边窗口消失
        super.setBackgroundDrawable(new BitmapDrawable());
        //设置弹出窗体的宽、高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置视图
        this.setContentView(contentView);

        // Registering itself lets onDismiss undo the dimming however the popup is closed.
        this.setOnDismissListener(this);
        // Binding comes before the init hooks so that they can use the bound views.
        ButterKnife.bind(this, contentView);

        initData();
        initView();
        initListener();
    }

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();

    protected abstract int getLayout();

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    /**
     * Only this way of showing dims the window; showAsDropDown is not overridden, so it leaves the
     * alpha alone, while dismissal still sets it to 1.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.5f);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, and the changed attributes take effect only
        // after setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        this.backgroundAlpha(1f);
    }
}
