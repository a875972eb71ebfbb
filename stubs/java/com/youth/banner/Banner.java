// Stand-in for Banner 1.4 (com.youth.banner), which no registry serves: a ViewPager with one page per image,
// each page's ImageView filled by the ImageLoader; after start() it moves to the next page every delay time
// (wrapping to the first) while attached to a window; update(list) swaps the images and starts again.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the images with no page indicator, titles or click listener, unlike Banner 1.4, which
 * shows a circle indicator by default; from the last page it jumps to the first without animation,
 * where the library loops through extra pages at each end, and touching does not pause autoplay.
 */
public class Banner extends FrameLayout {
    private final List<Object> images = new ArrayList<>();
    private final ViewPager pager;
    private final Runnable next = this::next;
    private ImageLoader imageLoader;
    private int delayTime = 2000;
    private boolean started;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(getContext());
                container.addView(view);
                imageLoader.displayImage(getContext(), images.get(position), view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) images.addAll(list);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner start() {
        started = true;
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        schedule();
        return this;
    }

    public void update(List<?> list) {
        setImages(list);
        start();
    }

    private void next() {
        if (images.size() > 1) {
            int page = (pager.getCurrentItem() + 1) % images.size();
            pager.setCurrentItem(page, page != 0);
        }
        schedule();
    }

    private void schedule() {
        removeCallbacks(next);
        if (started && images.size() > 1 && getWindowToken() != null) postDelayed(next, delayTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
