package com.solrevel.android.qtpz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the ListView/GridView adapters: one row layout over the caller's list (the screen changes it and
 * calls notifyDataSetChanged). A row's view holder is made once and kept in the row's tag.
 */
public abstract class BeanListAdapter<T, H> extends BaseAdapter {

    protected Context context;
    protected List<T> beanList;
    private int layout;

    protected BeanListAdapter(Context context, List<T> beanList, int layout) {
        this.context = context;
        this.beanList = beanList;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public T getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
            convertView.setTag(createHolder(convertView));
        }
        bind((H) convertView.getTag(), beanList.get(position), convertView);
        return convertView;
    }

    protected abstract H createHolder(View row);

    /**
     * Called on every bind, so listeners set here act on the bean the (maybe recycled) row shows now.
     */
    protected abstract void bind(H holder, T bean, View row);
}
