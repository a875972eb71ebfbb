/*
 * Binds FootballListFragment's listView to the XRecyclerView with id list_view inside the given
 * view, and unbind clears that field and the kept target.
 */
package com.solrevel.android.modules.football;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solrevel.android.qtpz.R;

public class FootballListFragment_ViewBinding implements Unbinder {
    private FootballListFragment target;

    @UiThread
    public FootballListFragment_ViewBinding(FootballListFragment target, View source) {
        this.target = target;
        // Fails with an exception naming the field if source has no list_view view.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", XRecyclerView.class);
    }

    @CallSuper
    public void unbind() {
        FootballListFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.listView = null;
        }
    }
}
