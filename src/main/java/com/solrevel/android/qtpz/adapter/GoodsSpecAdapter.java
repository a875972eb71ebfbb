package com.solrevel.android.qtpz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class GoodsSpecAdapter extends BaseAdapter {

    private Context context;
    private List<SpecificationBean> beanList;
    /**
     * Holds the selected spec, or nothing before the first tap.
     */
    private List<SpecificationBean> selectList = new ArrayList<>();
    private AdapterListener adapterListener;

    public GoodsSpecAdapter(Context context, List<SpecificationBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public List<SpecificationBean> getSelectList() {
        return selectList;
    }

    /**
     * A selected spec that left the list (the product was loaded again) is no longer selected.
     */
    @Override
    public void notifyDataSetChanged() {
        selectList.retainAll(beanList);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public SpecificationBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_goods_spec_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SpecificationBean bean = beanList.get(position);
        holder.tvSpec.setText(bean.getStyle());
        holder.tvSpec.setSelected(selectList.contains(bean));
        holder.tvSpec.setOnClickListener(v -> {
            selectList.clear();
            selectList.add(bean);
            notifyDataSetChanged();
            if (adapterListener != null) adapterListener.selectSpec(bean);
        });
        return convertView;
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
