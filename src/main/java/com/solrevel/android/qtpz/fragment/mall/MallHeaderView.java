/*
 * Header view for the mall screen that fills a banner, a scrolling news marquee and a row of
 * category tiles, and routes taps to the goods and news screens. init must run first, because it
 * binds the three child views that every load method uses. refresh reloads all sections, and it
 * parses the bundled news JSON into newsInfos before the marquee is rebuilt from that list. Banner
 * images come from the server base path, while news and categories are read from local JSON files;
 * onResume and onPause start and stop the marquee.
 */
package com.solrevel.android.qtpz.fragment.mall;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.activity.MoreGoodsActivity;
import com.solrevel.android.qtpz.activity.NewsDetailsActivity;
import com.solrevel.android.qtpz.base.BaseApi;
import com.solrevel.android.qtpz.utils.GetJsonDataUtil;
import com.sunsky.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MallHeaderView extends LinearLayout {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    @BindView(R.id.category_container)
    LinearLayout categoryContainer;

    public MallHeaderView(Context context) {
        super(context);
    }

    public MallHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MallHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds this view's own children to the annotated fields and the tv_more_goods click; until
     * this runs, banner, marqueeView and categoryContainer are null. Returns this so creation and
     * binding can be chained.
     */
    public MallHeaderView init() {
        ButterKnife.bind(this, this);
        return this;
    }

    public void onResume() {
        // The null check lets lifecycle calls arrive before init without throwing.
        if (marqueeView != null) {
            marqueeView.startFlipping();
        }
    }

    public void onPause() {
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
    }

    @OnClick(R.id.tv_more_goods)
    public void goMoreProductList() {
        // Passes an empty keyword rather than any search text.
        MoreGoodsActivity.searchByKeyword(getContext(), "");
    }

    public void refresh() {
        // parseNews must come first, because loadMarqueeData builds its items from newsInfos,
        // which would otherwise still hold the previous list.
        parseNews();
        loadBannerData();
        loadMarqueeData();
        loadCategory();
    }

    public void loadBannerData() {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Banner hands each entry of images over as an Object, so path.toString() turns it
                // back into the URL string given to Glide.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext())
                        .load(path.toString())
                        .into(imageView);
            }
        });
        // Slides change every 5000 ms.
        banner.setDelayTime(5000);
        List<String> images = new ArrayList<>();
        images.add(BaseApi.getBase_path("/img/banner1.png"));
        images.add(BaseApi.getBase_path("/img/banner2.png"));

        banner.setImages(images);
        banner.start();
    }

    public void loadMarqueeData() {
        List<View> views = new ArrayList<>();
        for (NewsInfo info : newsInfos) {
            // Inflated without a parent, so layout params declared on the item's root element are
            // ignored.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.news_item_layout, null);
            TextView tvTitle = item.findViewById(R.id.tv_news_content);
            tvTitle.setText(info.title);
            views.add(item);
            // The lambda captures this loop's info, so each title opens the news detail for its
            // own id.
            tvTitle.setOnClickListener(v -> NewsDetailsActivity.showLocalNews(getContext(), info.id));
        }

        // An empty newsInfos, for example after a parse failure, hands an empty list to the
        // marquee.
        marqueeView.setViews(views);
    }

    List<NewsInfo> newsInfos = new ArrayList<>();

    private void parseNews() {
        String json = new GetJsonDataUtil().getJson(getContext(), "news/index.json");
        // Cleared before parsing so a second refresh replaces the entries instead of appending to
        // them; if parsing fails part way, entries read before the bad element stay in the list.
        newsInfos.clear();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                NewsInfo info = new NewsInfo();
                // getString throws JSONException when a key is missing, which ends the loop for
                // all later elements.
                info.id = jsonObject.getString("id");
                info.title = jsonObject.getString("title");
                info.img = jsonObject.getString("img");
                newsInfos.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void loadCategory() {
        String json = new GetJsonDataUtil().getJson(getContext(), "hot_cate.json");
        // Old tiles are removed first so each call leaves one tile per array element, not a
        // growing row.
        categoryContainer.removeAllViews();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // Inflated against categoryContainer so its layout params resolve, but with
                // attachToRoot false because addView attaches it further down.
                View tile = LayoutInflater.from(getContext()).inflate(R.layout
                        .hot_cate_item_tile, categoryContainer,
                        false);
                Glide.with(getContext()).load(jsonObject.getString("icon"))
                        .into((ImageView) tile.findViewById(R.id.icon_view));
                TextView tvName = tile.findViewById(R.id.name_view);
                tvName.setText(jsonObject.getString("name"));
                categoryContainer.addView(tile);
                // Read after addView: if id is missing, the tile is already shown but gets no
                // click listener, and the loop stops there.
                String categoryId = jsonObject.getString("id");
                tile.setOnClickListener(v -> {
                    MoreGoodsActivity.searchByType(getContext(), categoryId);
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One news entry, filled from the JSON keys id, title and img.
     */
    public static class NewsInfo implements Serializable {
        String id;

        String img;

        String title;
    }
}
