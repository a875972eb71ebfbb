// Stand-in for ezy.ui.layout.LoadingLayout, which no registry serves: a FrameLayout around the content views
// that shows either the content, an empty view (inflated from the setEmpty layout, or a "暂无数据" text) or a
// centred spinner, hiding the others.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    private int emptyLayout;
    private View emptyView, loadingView;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout setEmpty(int layoutId) {
        if (emptyView != null) removeView(emptyView);
        emptyView = null;
        emptyLayout = layoutId;
        return this;
    }

    public void showEmpty() {
        if (emptyView == null) {
            if (emptyLayout != 0) {
                emptyView = LayoutInflater.from(getContext()).inflate(emptyLayout, this, false);
            } else {
                TextView text = new TextView(getContext());
                text.setText("暂无数据");
                text.setGravity(Gravity.CENTER);
                emptyView = text;
            }
            addView(emptyView);
        }
        show(emptyView);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loadingView);
    }

    public void showContent() {
        show(null);
    }

    /** target null: the content views show, the empty and loading views hide. */
    private void show(View target) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean own = child == emptyView || child == loadingView;
            child.setVisibility((target == null ? !own : child == target) ? VISIBLE : GONE);
        }
    }
}
