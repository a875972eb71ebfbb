package com.solrevel.android.qtpz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.bean.OrderItem;
import com.solrevel.android.qtpz.utils.ImageUtils;

/**
 * 订单商品行: combine() adds one row for the item to the end of layout.
 */
public class OrderItemHelper {

    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_spec)
    TextView tvGoodsSpec;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;

    private Context context;
    private ViewGroup layout;
    private OrderItem item;

    public OrderItemHelper(Context context, ViewGroup layout, OrderItem item) {
        this.context = context;
        this.layout = layout;
        this.item = item;
    }

    /**
     * Each call adds another row, so callers clear layout before adding an order's items again.
     */
    public void combine() {
        // Not attached while inflating, so the row keeps its own layout params; addView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.order_item_tile, layout, false);
        ButterKnife.bind(this, view);
        ImageUtils.getInstance().loadDefault(item.pic, imgGoods);
        tvGoodsName.setText(item.productName);
        tvGoodsSpec.setText("规格:" + item.spec);
        tvGoodsPrice.setText("￥" + item.price);
        tvGoodsCount.setText("x" + item.count);
        layout.addView(view);
    }
}
