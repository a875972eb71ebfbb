/*
 * Lists a product's specs as tappable labels and keeps a single choice. A tap replaces the
 * contents of selectList with that spec, redraws every row so only that spec shows as selected,
 * and then tells the listener.
 */
package com.solrevel.android.qtpz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.bean.SpecificationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格. One spec at a time: a tap selects it, shows it selected and reports it to selectSpec.
 */
public class GoodsSpecAdapter extends BeanListAdapter<SpecificationBean, GoodsSpecAdapter.ViewHolder> {

    /**
     * Holds the selected spec, or nothing before the first tap.
     */
    private List<SpecificationBean> selectList = new ArrayList<>();
    private AdapterListener adapterListener;

    public GoodsSpecAdapter(Context context, List<SpecificationBean> beanList) {
        super(context, beanList, R.layout.adapter_goods_spec_layout);
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Returns the live list, not a copy; it holds zero or one spec.
     */
    public List<SpecificationBean> getSelectList() {
        return selectList;
    }

    @Override
    protected ViewHolder createHolder(View row) {
        return new ViewHolder(row);
    }

    @Override
    protected void bind(ViewHolder holder, SpecificationBean bean, View row) {
        holder.tvSpec.setText(bean.getStyle());
        // Uses contains, so the selected look follows selectList on every redraw rather than a
        // flag kept on the reused view.
        holder.tvSpec.setSelected(selectList.contains(bean));
        holder.tvSpec.setOnClickListener(v -> {
            // Clearing and then adding keeps at most one entry: tapping A and then B leaves [B],
            // and tapping B again still leaves [B].
            selectList.clear();
            selectList.add(bean);
            // Redraws all rows so the label selected before loses its selected state.
            notifyDataSetChanged();
            if (adapterListener != null) adapterListener.selectSpec(bean);
        });
    }

    public interface AdapterListener {
        /**
         * 选择规格
         *
         * @param spec 选中的规格
         */
        void selectSpec(SpecificationBean spec);
    }

    static class ViewHolder {
        @BindView(R.id.tv_spec)
        TextView tvSpec;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
