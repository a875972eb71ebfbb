// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which no registry serves: a RecyclerView whose
// LoadingListener.onRefresh fires on a pull down at the top or refresh(), and onLoadMore when the list is
// scrolled to within setLimitNumberToCallLoadMore items of its end; setNoMore(true) stops load-more until the
// next refresh. The refresh / load-more state is drawn as a line of text over the list's top / bottom edge.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XRecyclerView extends RecyclerView {
    private final RefreshHeader header = new RefreshHeader();
    private final LoadingFooter footer = new LoadingFooter();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private LoadingListener listener;
    private boolean refreshing, loadingMore, noMore, topAtDown;
    private int limitNumberToCallLoadMore = 1;
    private float downY, pulled;
    private long lastRefreshTime;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setColor(0xFF888888);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The pull-down header's settings. */
    public static class RefreshHeader {
        boolean timeVisible;

        public void setRefreshTimeVisible(boolean visible) {
            timeVisible = visible;
        }
    }

    /** The load-more footer's texts. */
    public static class LoadingFooter {
        String loadingHint = "正在加载...";
        String noMoreHint = "没有更多了";

        public void setLoadingHint(String hint) {
            loadingHint = hint;
        }

        public void setNoMoreHint(String hint) {
            noMoreHint = hint;
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    /**
     * This returns a plain settings holder, whereas the library returns its arrow header view, so
     * no view calls or layout changes can be made on the result.
     */
    public RefreshHeader getDefaultRefreshHeaderView() {
        return header;
    }

    public LoadingFooter getDefaultFootView() {
        return footer;
    }

    /** Style only: the state is drawn as text, so this is ignored. */
    public void setRefreshProgressStyle(int style) {
    }

    /** Style only: ignored. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /** Style only: ignored. */
    public void setArrowImageView(int resId) {
    }

    public void setLimitNumberToCallLoadMore(int limit) {
        limitNumberToCallLoadMore = limit;
    }

    /** Starts a refresh as a pull would: back to the top, no-more cleared, onRefresh called. */
    public void refresh() {
        if (listener == null || refreshing) return;
        refreshing = true;
        noMore = false;
        loadingMore = false;
        scrollToPosition(0);
        invalidate();
        listener.onRefresh();
    }

    public void refreshComplete() {
        if (refreshing) lastRefreshTime = System.currentTimeMillis();
        refreshing = false;
        invalidate();
    }

    public void loadMoreComplete() {
        loadingMore = false;
        invalidate();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulled = 0;
                topAtDown = !canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_MOVE:
                pulled = topAtDown && !canScrollVertically(-1) ? ev.getY() - downY : 0;
                if (pulled > 0) invalidate();
                break;
            case MotionEvent.ACTION_UP:
                boolean release = pulled > 60 * dp;
                pulled = 0;
                invalidate();
                if (release) refresh();
                break;
            case MotionEvent.ACTION_CANCEL:
                pulled = 0;
                invalidate();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) checkLoadMore();
    }

    private void checkLoadMore() {
        Adapter adapter = getAdapter();
        if (listener == null || loadingMore || noMore || refreshing
                || adapter == null || adapter.getItemCount() == 0 || getChildCount() == 0) return;
        View last = getChildAt(getChildCount() - 1);
        if (getChildAdapterPosition(last) >= adapter.getItemCount() - limitNumberToCallLoadMore) {
            loadingMore = true;
            invalidate();
            listener.onLoadMore();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        String top = refreshing ? "正在刷新..." : pulled > 0 ? (pulled > 60 * dp ? "释放立即刷新" : "下拉刷新") : null;
        if (top != null) {
            if (header.timeVisible && lastRefreshTime > 0) {
                top += "  上次更新 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(lastRefreshTime));
            }
            canvas.drawText(top, getWidth() / 2f, 24 * dp, paint);
        }
        String bottom = loadingMore ? footer.loadingHint : noMore && !canScrollVertically(1) ? footer.noMoreHint : null;
        if (bottom != null) canvas.drawText(bottom, getWidth() / 2f, getHeight() - 12 * dp, paint);
    }
}
