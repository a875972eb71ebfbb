// Stand-in for ezy.ui.layout.LoadingLayout, which no registry serves: a FrameLayout around the content views
// that shows either the content or an empty view (inflated from the setEmpty layout), hiding the other.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class LoadingLayout extends FrameLayout {
    private int emptyLayout;
    private View emptyView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmpty(int layoutId) {
        emptyLayout = layoutId;
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(emptyLayout, this, false);
            addView(emptyView);
        }
        show(emptyView);
    }

    public void showContent() {
        show(null);
    }

    /** target null: the content views show, the empty view hides. */
    private void show(View target) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((target == null ? child != emptyView : child == target) ? VISIBLE : GONE);
        }
    }
}
