/*
 * Sets NewsHolder's four view fields from an inflated row and clears them on unbind.
 */
package com.solrevel.android.modules.football;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevel.android.qtpz.R;

public class NewsHolder_ViewBinding implements Unbinder {
    private NewsHolder target;

    /**
     * Each lookup throws if the row lacks the id or holds another view type. Both the vertical and
     * horizontal item layouts therefore need title_view, pic_view, src_view and time_view.
     */
    @UiThread
    public NewsHolder_ViewBinding(NewsHolder target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.picView = Utils.findRequiredViewAsType(source, R.id.pic_view, "field 'picView'", ImageView.class);
        target.srcView = Utils.findRequiredViewAsType(source, R.id.src_view, "field 'srcView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
    }

    /**
     * Works once: the target is cleared first, so a later call throws IllegalStateException.
     */
    @CallSuper
    public void unbind() {
        NewsHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleView = null;
            target.picView = null;
            target.srcView = null;
            target.timeView = null;
        }
    }
}
