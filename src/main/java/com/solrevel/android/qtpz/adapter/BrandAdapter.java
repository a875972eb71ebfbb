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
import com.solrevel.android.qtpz.activity.CompanyInfoActivity;
import com.solrevel.android.qtpz.bean.MerchantBean;
import com.solrevel.android.qtpz.utils.ImageUtils;
import com.solrevel.android.qtpz.utils.SkipUtils;

import java.util.List;

/**
 * 品牌(商家)列表. A row opens CompanyInfoActivity with its MerchantBean as "data_one".
 */
public class BrandAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list: the screen changes it and calls notifyDataSetChanged.
     */
    private List<MerchantBean> beanList;

    /**
     * context must be an Activity, because SkipUtils starts the next screen from it.
     */
    public BrandAdapter(Context context, List<MerchantBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public MerchantBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_brand_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MerchantBean bean = beanList.get(position);
        ImageUtils.getInstance().loadDefault(bean.getLogoUrl(), holder.imgBrandLogo);
        holder.tvBrandName.setText(bean.getMerchantName());
        holder.tvBrandDesc.setText(bean.getMajorBusiness());
        // Set again on every bind, so a recycled row opens the merchant it shows now.
        convertView.setOnClickListener(v ->
                SkipUtils.getInstance(context).startNewActivityWithData(CompanyInfoActivity.class, bean));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img_brand_logo)
        ImageView imgBrandLogo;
        @BindView(R.id.tv_brand_name)
        TextView tvBrandName;
        @BindView(R.id.tv_brand_desc)
        TextView tvBrandDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
