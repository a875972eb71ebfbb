/*
 * Base holder for list rows. It inflates the layout into the row and binds the annotated views of
 * the subclass. It also keeps the context and item that later click handlers read.
 */
package com.solrevel.android.qtpz.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T>  extends RecyclerView.ViewHolder{

    public Context context;
    public T dataBean;

    public BaseViewHolder(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        super(inflater.inflate(layoutId, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void superData(T bean) {
        this.dataBean = bean;
    }
    public void superContext(Context context){
        this.context = context;
    }
    public void superData(Context context,T bean) {
        this.context = context;
        this.dataBean = bean;
    }
}
