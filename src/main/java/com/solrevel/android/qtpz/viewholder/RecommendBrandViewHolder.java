/*
 * Shows one merchant in a recommended-brand row. bindData stores the context and merchant, then
 * fills in the logo and name. A tap on the row opens the company info screen with the stored
 * merchant, so bindData must run before any click.
 */
package com.solrevel.android.qtpz.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.activity.CompanyInfoActivity;
import com.solrevel.android.qtpz.bean.MerchantBean;
import com.solrevel.android.qtpz.utils.ImageUtils;
import com.solrevel.android.qtpz.utils.SkipUtils;

public class RecommendBrandViewHolder extends BaseViewHolder<MerchantBean> {


    @BindView(R.id.img_brand)
    ImageView imgBrand;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;

    public RecommendBrandViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_recommend_brand_layout, inflater, parent);
    }

    public void bindData(Context context, MerchantBean bean) {
        // Stored first so the click handler uses this position's merchant, not one left over when
        // the row is recycled.
        superData(context, bean);

        ImageUtils.getInstance().loadDefault(bean.getLogoUrl(), imgBrand);

        tvBrandName.setText(bean.getMerchantName());
    }


    @OnClick(R.id.ll_item)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_item:
                // context and dataBean come from the last bindData call and are null if none ran.
                SkipUtils.getInstance(context).startNewActivityWithData( CompanyInfoActivity.class,dataBean);
                break;
        }
    }
}
