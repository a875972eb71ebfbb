/*
 * Binds each collected ProductBean into a row showing its image, name and a "￥"-prefixed price.
 * The base class gets the row layout and calls back into createHolder and bind. bind sets both
 * click listeners on every call, so a reused row acts for the bean it now shows. A row tap opens
 * goods details by productId, while the cancel button passes the whole bean, whose id is the
 * collection row, to the listener.
 */
package com.solrevel.android.qtpz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.activity.GoodsInfoActivity;
import com.solrevel.android.qtpz.bean.ProductBean;
import com.solrevel.android.qtpz.utils.ImageUtils;

import java.util.List;

/**
 * 我的收藏. In this list a bean's id is the collection row and productId the product, so a row
 * opens GoodsInfoActivity by productId and the cancel button hands the bean to cancelCollect.
 */
public class CollectGoodsAdapter extends BeanListAdapter<ProductBean, CollectGoodsAdapter.ViewHolder> {

    /**
     * Null until setAdapterListener is called; cancel taps made before then are dropped, not
     * queued.
     */
    private AdapterListener adapterListener;

    public CollectGoodsAdapter(Context context, List<ProductBean> beanList) {
        super(context, beanList, R.layout.adapter_collect_goods_layout);
    }

    /**
     * Can be set after rows are shown, because the cancel lambda reads this field when tapped, not
     * when bound.
     */
    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    protected ViewHolder createHolder(View row) {
        return new ViewHolder(row);
    }

    @Override
    protected void bind(ViewHolder holder, ProductBean bean, View row) {
        ImageUtils.loadImageByStringRes(bean.getLogoUrl(), holder.imgGoods);
        holder.tvGoodsName.setText(bean.getProductName());
        // A price of 12.5 shows as "￥12.5".
        holder.tvGoodsPrice.setText("￥" + bean.getPrice());
        row.setOnClickListener(v -> GoodsInfoActivity.show(context, bean.getProductId()));
        holder.tvCancelCollect.setOnClickListener(v -> {
            if (adapterListener != null) adapterListener.cancelCollect(bean);
        });
    }

    public interface AdapterListener {
        /**
         * 取消收藏
         *
         * @param bean 收藏的商品 (getId() is the collection row)
         */
        void cancelCollect(ProductBean bean);
    }

    static class ViewHolder {
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_cancel_collect)
        TextView tvCancelCollect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
