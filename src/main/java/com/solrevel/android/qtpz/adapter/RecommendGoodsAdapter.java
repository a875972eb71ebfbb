/*
 * Shows each ProductBean as a grid cell: cover image, name, a price with a "￥" prefix, and an old
 * price that is struck through or hidden. The base class is given the cell layout. createHolder
 * builds a ViewHolder once per new cell, and bind refills it for whichever bean the cell shows.
 * bind also resets the click listener each time, so a reused cell opens its current bean by
 * handing it whole to SkipUtils.
 */
package com.solrevel.android.qtpz.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.activity.GoodsInfoActivity;
import com.solrevel.android.qtpz.bean.ProductBean;
import com.solrevel.android.qtpz.utils.ImageUtils;
import com.solrevel.android.qtpz.utils.SkipUtils;

import java.util.List;

/**
 * 商品格子: cover, name, price and the struck-through old price. A cell opens GoodsInfoActivity
 * with its ProductBean as "data_one".
 */
public class RecommendGoodsAdapter extends BeanListAdapter<ProductBean, RecommendGoodsAdapter.ViewHolder> {

    /**
     * context must be an Activity, because SkipUtils starts the next screen from it.
     */
    public RecommendGoodsAdapter(Context context, List<ProductBean> beanList) {
        super(context, beanList, R.layout.adapter_recommend_goods_layout);
    }

    @Override
    protected ViewHolder createHolder(View row) {
        return new ViewHolder(row);
    }

    @Override
    protected void bind(ViewHolder holder, ProductBean bean, View row) {
        ImageUtils.loadImageByStringRes(bean.getLogoUrl(), holder.imgGoods);
        holder.tvGoodsName.setText(bean.getProductName());
        holder.tvGoodsPrice.setText("￥" + bean.getPrice());
        // Hidden when the old price is null or empty; with "99" it shows "￥99". Visibility is set
        // on every bind because a reused cell may come from a bean that had an old price.
        holder.tvGoodsOldPrice.setVisibility(TextUtils.isEmpty(bean.getOldPrice()) ? View.GONE : View.VISIBLE);
        holder.tvGoodsOldPrice.setText("￥" + bean.getOldPrice());
        row.setOnClickListener(v ->
                SkipUtils.getInstance(context).startNewActivityWithData(GoodsInfoActivity.class, bean));
    }

    static class ViewHolder {
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_old_price)
        TextView tvGoodsOldPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Done once per holder, since the flags stay with the view across binds; setFlags
            // replaces the paint's flags with exactly these two.
            tvGoodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加删除线
        }
    }
}
