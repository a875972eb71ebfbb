/*
 * A popup where the user picks a product specification and a quantity before adding the product to
 * the cart. The base constructor inflates the layout, binds the views and calls initView, which
 * creates the spec list and its grid adapter. addData then fills in the logo, name, price and
 * specs for one product. The adapter reports a chosen spec through selectSpec, and the minus and
 * plus buttons change goodsCount. Submitting passes the spec and count to the caller's
 * PopupWindowListener and then dismisses the popup.
 */
package com.solrevel.android.qtpz.popupWindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.adapter.GoodsSpecAdapter;
import com.solrevel.android.qtpz.bean.ProductInfo;
import com.solrevel.android.qtpz.bean.SpecificationBean;
import com.solrevel.android.qtpz.defindView.ShowAllGridView;
import com.solrevel.android.qtpz.utils.ImageUtils;
import com.solrevel.android.qtpz.utils.Tools;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class AddShopCarPopupWindow extends BasePopupWindow implements GoodsSpecAdapter.AdapterListener {

    @BindView(R.id.img_goods_logo)
    ImageView imgGoodsLogo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.img_reduce)
    ImageView imgReduce;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.gv_data)
    ShowAllGridView gvData;
    @BindView(R.id.ll_spec)
    LinearLayout llSpec;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private ProductInfo productInfo;
    /**
     * Only becomes 1 after the base constructor returns, because field initializers run after
     * super(); the reduce button never takes it below 1.
     */
    private int goodsCount = 1;
    private PopupWindowListener popupWindowListener;
    private GoodsSpecAdapter adapter;
    /**
     * The adapter keeps this same list instance, so addData clears and refills it in place and
     * then notifies; assigning a new list here would leave the grid showing the old one.
     */
    private List<SpecificationBean> beanList;
    /**
     * Stays null until the adapter calls selectSpec.
     */
    private SpecificationBean currentSpec;

    public AddShopCarPopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    public void initData() {

    }

    /**
     * Must run before the submit button is used, since the submit branch reads productInfo; the
     * price shows the product price until a spec is picked.
     */
    public void addData(ProductInfo productInfo) {
        this.productInfo = productInfo;
        ImageUtils.loadImageByStringRes(productInfo.getLogoUrl(), imgGoodsLogo);
        tvGoodsName.setText(productInfo.getProductName());
        tvGoodsPrice.setText("￥" + productInfo.getPrice());
        // The grid is refilled only when the product has at least one specification.
        if (productInfo.getProduct().getSpecification() != null && productInfo.getProduct().getSpecification().size() > 0) {
            beanList.clear();
            beanList.addAll(productInfo.getProduct().getSpecification());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        // Runs inside the base constructor, before this class's field initializers; beanList and
        // adapter have no initializer, so the values set here survive.
        beanList = new ArrayList<>();
        adapter = new GoodsSpecAdapter(getContext(), beanList);
        gvData.setAdapter(adapter);
        adapter.setAdapterListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getLayout() {
        return R.layout.popupwindow_add_shop_car;
    }

    @OnClick({R.id.img_close, R.id.img_reduce, R.id.img_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_reduce:
                // At 1, pressing reduce keeps the count at 1 but still rewrites the text; from 3
                // it goes to 2.
                if (goodsCount > 1) {
                    goodsCount--;
                }
                tvGoodsCount.setText(String.valueOf(goodsCount));
                break;
            case R.id.img_add:
                goodsCount++;
                tvGoodsCount.setText(String.valueOf(goodsCount));
                break;
            case R.id.tv_submit:
                // Products with specifications need a selection before submit; products without
                // them skip the check.
                if (productInfo.getProduct().getSpecification() != null && productInfo.getProduct().getSpecification().size() > 0) {
                    if (adapter.getSelectList().size() == 0) {
                        Tools.ShowInfo("请选择商品规格");
                        return;
                    }
                }
                // Without a listener the popup stays open and nothing is added.
                if (popupWindowListener == null) return;
                // currentSpec is null for a product without specifications, unless selectSpec was
                // called earlier.
                popupWindowListener.addGoodsToShopCar(currentSpec, goodsCount);
                dismiss();
                break;
        }
    }

    @Override
    public void selectSpec(SpecificationBean specificationBean) {
        // Replaces the shown price with the price of the chosen spec.
        currentSpec = specificationBean;
        tvGoodsPrice.setText("￥" + specificationBean.getPrice());
    }

    public void setPopupWindowListener(PopupWindowListener popupWindowListener) {
        this.popupWindowListener = popupWindowListener;
    }

    public interface PopupWindowListener {
        /**
         * 添加到购物车
         *
         * @param selectSpec 已经选择的规格
         * @param count      商品数量
         */
        void addGoodsToShopCar(SpecificationBean selectSpec, int count);
    }
}
