package com.solrevel.android.qtpz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class CollectGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<ProductBean> beanList;
    private AdapterListener adapterListener;

    public CollectGoodsAdapter(Context context, List<ProductBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public ProductBean getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_collect_goods_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductBean bean = beanList.get(position);
        ImageUtils.loadImageByStringRes(bean.getLogoUrl(), holder.imgGoods);
        holder.tvGoodsName.setText(bean.getProductName());
        holder.tvGoodsPrice.setText("￥" + bean.getPrice());
        convertView.setOnClickListener(v -> GoodsInfoActivity.show(context, bean.getProductId()));
        holder.tvCancelCollect.setOnClickListener(v -> {
            if (adapterListener != null) adapterListener.cancelCollect(bean);
        });
        return convertView;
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
