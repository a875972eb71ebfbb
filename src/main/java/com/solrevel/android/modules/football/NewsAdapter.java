/*
 * Holds the news rows for a RecyclerView and binds each to a NewsHolder. One row in every five
 * uses the vertical item layout and the rest use the horizontal one.
 */
package com.solrevel.android.modules.football;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrevel.android.qtpz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NewsAdapter extends RecyclerView.Adapter<NewsHolder> {
    private List<News> data = new ArrayList<>();

    // Random offset choosing which row in every five uses the vertical layout.
    private int factor = new Random(System.currentTimeMillis()).nextInt(100) % 5;

    /**
     * Clears the adapter's own list and copies the given items into it, so later changes to the
     * caller's list are not shown.
     */
    public void setData(List<News> data) {
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    public void appendData(List<News> list) {
        this.data.addAll(list);
        // Reports a full change rather than an insert, so every visible row is bound again.
        this.notifyDataSetChanged();
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_ver_layout, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_hor_layout, parent, false);
        }
        return new NewsHolder(itemView);
    }

    /**
     * Example: with factor 2, rows 2, 7, 12 and so on get type 1 (vertical layout) and all others
     * get -1.
     */
    @Override
    public int getItemViewType(int position) {
        return factor == (position % 5) ? 1 : -1;
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        News news = this.data.get(position);
        holder.bind(news);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
