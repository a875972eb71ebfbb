/*
 * Shows a merchant's header (name, business, logo, banner images) and a grid of its goods.
 * initData first draws the merchant from the intent; each request 1 answer then replaces the
 * merchant and the grid with the server's MerChantInfo, and request 2 fills the grid page by page,
 * chaining requests until a short page arrives. Every answer clears or appends to the one
 * goodsList, so the grid shows whatever the latest answers left there.
 */
package com.solrevel.android.qtpz.activity;

import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.adapter.RecommendGoodsAdapter;
import com.solrevel.android.qtpz.bean.ListBody;
import com.solrevel.android.qtpz.bean.MerChantInfo;
import com.solrevel.android.qtpz.bean.MerchantBean;
import com.solrevel.android.qtpz.bean.ProductBean;
import com.solrevel.android.qtpz.net.HttpCent;
import com.solrevel.android.qtpz.utils.BannerImageLoader;
import com.solrevel.android.qtpz.utils.ImageUtils;
import com.solrevel.android.qtpz.utils.MyGsonUtils;
import com.solrevel.android.qtpz.utils.SkipUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺: the merchant passed as "data_one" (a MerchantBean) and its goods. The tabs ask
 * getMerchantInformation with their position as type (0 推荐, 1 新品, 2 价格); 全部商品 loads every
 * page of getAllMerchantProduct.
 */
public class CompanyInfoActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_brand_logo)
    ImageView imgBrandLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_desc)
    TextView tvShopDesc;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.gv_data)
    GridView gvData;

    /**
     * Starts as the intent's bean and is replaced by each request 1 answer; its id is sent with
     * every request.
     */
    private MerchantBean merchantBean;
    /**
     * Null until the first request 1 answer, so the 公司简介 click does nothing before then.
     */
    private MerChantInfo merChantInfo;
    /**
     * Cleared and refilled in place rather than reassigned, followed by notifyDataSetChanged each
     * time.
     */
    private List<ProductBean> goodsList;
    private RecommendGoodsAdapter goodsAdapter;
    /**
     * Page of getAllMerchantProduct, which pages by 15.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_company_info;
    }

    @Override
    public void initView() {
        banner.setImageLoader(new BannerImageLoader());
        // The banner starts with no images; showMerchant supplies them later through update.
        banner.start();
        tabLayout.addTab(tabLayout.newTab().setText("推荐"));
        tabLayout.addTab(tabLayout.newTab().setText("新品"));
        tabLayout.addTab(tabLayout.newTab().setText("价格"));
    }

    @Override
    public void initData() {
        merchantBean = (MerchantBean) getIntent().getSerializableExtra("data_one");
        // The intent's merchant is shown at once, before the server's copy arrives.
        showMerchant(merchantBean);
        goodsList = new ArrayList<>();
        goodsAdapter = new RecommendGoodsAdapter(getContext(), goodsList);
        gvData.setAdapter(goodsAdapter);
        // addTab already selected the first tab before initListener added the listener, so no
        // callback fires for it and its list is requested here by hand.
        requestMerchantInfo(0);
    }

    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                requestMerchantInfo(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // After 全部商品 the selected tab is tapped again to get its list back.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                requestMerchantInfo(tab.getPosition());
            }
        });
    }

    private void requestMerchantInfo(int type) {
        // Every tab answers as request type 1; type only chooses which list the server returns.
        HttpCent.getInstance(getContext()).requestMerchantInfo(merchantBean.getId(), type, this, 1);
    }

    private void showMerchant(MerchantBean bean) {
        setTitle(bean.getMerchantName());
        tvShopName.setText(bean.getMerchantName());
        tvShopDesc.setText(bean.getMajorBusiness());
        ImageUtils.getInstance().loadDefault(bean.getLogoUrl(), imgBrandLogo);
        // imgUrl is split into separate image urls for the banner.
        banner.update(ImageUtils.getImgListBySplit(bean.getImgUrl()));
    }

    @OnClick({R.id.ll_shop_jj, R.id.ll_about_us, R.id.ll_all_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_jj://公司简介
                // The introduction comes with the merchant information.
                if (merChantInfo == null) return;
                SkipUtils.getInstance(getContext()).startNewActivityWithData(CompanyIntroductionActivity.class, merChantInfo);
                break;
            case R.id.ll_about_us://官方网站
                if (TextUtils.isEmpty(merchantBean.getOfficialWebsite())) {
                    showInfo("暂无官方网站");
                    return;
                }
                SkipUtils.getInstance(getContext()).startNewActivityWithData(MyWebViewActivity.class, merchantBean.getOfficialWebsite());
                break;
            case R.id.ll_all_goods://全部商品
                // Resetting page to 1 makes the first answer clear the current tab's goods before
                // later pages append.
                page = 1;
                HttpCent.getInstance(getContext()).requestAllProductByShop(merchantBean.getId(), page, this, 2);
                break;
        }
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        switch (type) {
            case 1:
                // Every tab answer redraws the header too, with the merchant the server sent.
                merChantInfo = MyGsonUtils.getBeanByJson(data, MerChantInfo.class);
                merchantBean = merChantInfo.getMerchant();
                showMerchant(merchantBean);
                goodsList.clear();
                // A null product list leaves the grid empty rather than keeping the old goods.
                if (merChantInfo.getProductList() != null) {
                    goodsList.addAll(merChantInfo.getProductList());
                }
                goodsAdapter.notifyDataSetChanged();
                break;
            case 2:
                ListBody listBody = MyGsonUtils.getBeanByJson(data, ListBody.class);
                List<ProductBean> list = MyGsonUtils.getBeanListData(listBody.getList(), new TypeToken<List<ProductBean>>() {
                });
                // Only page 1 clears; later pages in the chain append.
                if (page == 1) {
                    goodsList.clear();
                }
                if (list != null) {
                    goodsList.addAll(list);
                }
                goodsAdapter.notifyDataSetChanged();
                // A full page of 15 may have more after it: ask for the next one.
                if (list != null && list.size() == 15) {
                    // Example with 32 products: pages 1 and 2 return 15 each and each asks for the
                    // next, page 3 returns 2 and the chain stops with 32 in the grid.
                    page++;
                    HttpCent.getInstance(getContext()).requestAllProductByShop(merchantBean.getId(), page, this, 2);
                }
                break;
        }
    }
}
