/*
 * Holds the views of one news row and fills them from a News. Title, description and time are set
 * as text, and Glide loads the picture from picUrl.
 */
package com.solrevel.android.modules.football;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solrevel.android.qtpz.MyApplication;
import com.solrevel.android.qtpz.R;

public class NewsHolder extends RecyclerView.ViewHolder {
    public News news;

    @BindView(R.id.title_view)
    public TextView titleView;
    @BindView(R.id.pic_view)
    public ImageView picView;
    @BindView(R.id.src_view)
    public TextView srcView;
    @BindView(R.id.time_view)
    public TextView timeView;

    public NewsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener((view) -> {
        });
    }

    /**
     * Holders are reused, so each call overwrites the stored news and all four views. Glide gets
     * the application context, so the load is not tied to the fragment's lifecycle.
     */
    public void bind(News news) {
        this.news = news;
        titleView.setText(this.news.title);
        srcView.setText(this.news.description);
        timeView.setText(this.news.ctime);
        Glide.with(MyApplication.getContext())
                .load(this.news.picUrl)
                .into(this.picView);
    }
}
