package com.solrevel.android.qtpz.adapter;

import android.content.Context;
import android.view.View;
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
public class BrandAdapter extends BeanListAdapter<MerchantBean, BrandAdapter.ViewHolder> {

    /**
     * context must be an Activity, because SkipUtils starts the next screen from it.
     */
    public BrandAdapter(Context context, List<MerchantBean> beanList) {
        super(context, beanList, R.layout.adapter_brand_layout);
    }

    @Override
    protected ViewHolder createHolder(View row) {
        return new ViewHolder(row);
    }

    @Override
    protected void bind(ViewHolder holder, MerchantBean bean, View row) {
        ImageUtils.getInstance().loadDefault(bean.getLogoUrl(), holder.imgBrandLogo);
        holder.tvBrandName.setText(bean.getMerchantName());
        holder.tvBrandDesc.setText(bean.getMajorBusiness());
        // Set again on every bind, so a recycled row opens the merchant it shows now.
        row.setOnClickListener(v ->
                SkipUtils.getInstance(context).startNewActivityWithData(CompanyInfoActivity.class, bean));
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
