package com.solrevel.android.qtpz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.bean.ShopCarProductBean;
import com.solrevel.android.qtpz.bean.SpecificationBean;
import com.solrevel.android.qtpz.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车. Each row has a check box that adds it to or removes it from the selection, and a delete
 * button. Every change of the selection is reported to selectGoodsList.
 */
public class ShopCarAdapter extends BeanListAdapter<ShopCarProductBean, ShopCarAdapter.ViewHolder> {

    /**
     * The rows checked, in the order they were checked. The screen may clear it, then calls
     * notifyDataSetChanged.
     */
    private List<ShopCarProductBean> selectList = new ArrayList<>();
    private AdapterListener adapterListener;

    public ShopCarAdapter(Context context, List<ShopCarProductBean> beanList) {
        super(context, beanList, R.layout.adapter_shop_car_layout);
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public List<ShopCarProductBean> getSelectList() {
        return selectList;
    }

    /**
     * Also reports the selection, so the totals follow when the screen has changed it.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (adapterListener != null) adapterListener.selectGoodsList(selectList);
    }

    @Override
    protected ViewHolder createHolder(View row) {
        return new ViewHolder(row);
    }

    @Override
    protected void bind(ViewHolder holder, ShopCarProductBean bean, View row) {
        ImageUtils.loadImageByStringRes(bean.getLogoUrl(), holder.imgGoods);
        holder.tvGoodsName.setText(bean.getProductName());
        List<SpecificationBean> specs = bean.getProductSpecification();
        holder.tvGoodsSpec.setText(specs != null && specs.size() > 0 ? "规格:" + specs.get(0).getStyle() : "");
        holder.tvGoodsPrice.setText("￥" + bean.getPrice());
        holder.tvGoodsCount.setText("x" + bean.getBuySum());
        holder.cbSelect.setChecked(selectList.contains(bean));
        // A click listener, not a checked-change one, so setChecked above reports nothing.
        holder.cbSelect.setOnClickListener(v -> {
            if (((CheckBox) v).isChecked()) {
                selectList.add(bean);
            } else {
                selectList.remove(bean);
            }
            if (adapterListener != null) adapterListener.selectGoodsList(selectList);
        });
        holder.tvDelete.setOnClickListener(v -> {
            if (adapterListener != null) adapterListener.deleteGoods(bean);
        });
    }

    public interface AdapterListener {
        /**
         * 选中的商品变了
         *
         * @param lists 当前选中的商品 (the adapter's own list)
         */
        void selectGoodsList(List<ShopCarProductBean> lists);

        /**
         * 删除商品
         */
        void deleteGoods(ShopCarProductBean bean);
    }

    static class ViewHolder {
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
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
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
