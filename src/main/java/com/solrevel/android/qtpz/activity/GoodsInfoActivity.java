/*
 * Shows one product's details and drives cart, purchase, favourites, calls and sharing. initData
 * requests the product by id with tag 1, and dataBack routes each reply by its tag: 1 fills the
 * screen, 2 reloads, 3 stores the cart image. Until the first tag-1 reply sets productInfo, most
 * clicks and sharing do nothing. Buy-now builds and saves an order with one item locally, then
 * opens it. The spec grid and this activity share beanList through the adapter, and picUrl, taken
 * from the first product image, is reused for favourites, orders and the cart.
 */
package com.solrevel.android.qtpz.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.ToastManage;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.adapter.GoodsSpecAdapter;
import com.solrevel.android.qtpz.bean.Merchandise;
import com.solrevel.android.qtpz.bean.OrderInfo;
import com.solrevel.android.qtpz.bean.OrderItem;
import com.solrevel.android.qtpz.bean.ProductBean;
import com.solrevel.android.qtpz.bean.ProductInfo;
import com.solrevel.android.qtpz.bean.SpecificationBean;
import com.solrevel.android.qtpz.defindView.NoScrollWebView;
import com.solrevel.android.qtpz.defindView.ShowAllGridView;
import com.solrevel.android.qtpz.dialog.CommonDialog;
import com.solrevel.android.qtpz.net.HttpCent;
import com.solrevel.android.qtpz.popupWindow.AddShopCarPopupWindow;
import com.solrevel.android.qtpz.utils.BannerImageLoader;
import com.solrevel.android.qtpz.utils.DialogUtils;
import com.solrevel.android.qtpz.utils.ImageUtils;
import com.solrevel.android.qtpz.utils.MyGsonUtils;
import com.solrevel.android.qtpz.utils.PreferencesHelper;
import com.solrevel.android.qtpz.utils.SkipUtils;
import com.solrevel.android.qtpz.utils.Tools;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoActivity extends BaseActivity implements GoodsSpecAdapter.AdapterListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_old_price)
    TextView tvGoodsOldPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.img_brand_logo)
    ImageView imgBrandLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_intro)
    TextView tvShopIntro;
    @BindView(R.id.tv_sc)
    TextView tvSc;
    @BindView(R.id.ll_spec)
    LinearLayout llSpec;
    @BindView(R.id.gv_data)
    ShowAllGridView gvData;
    @BindView(R.id.web)
    NoScrollWebView webView;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * This list belongs to the adapter as well; it is only changed in place, because assigning a
     * new list would leave the grid showing the old one.
     */
    private List<SpecificationBean> beanList;
    private GoodsSpecAdapter adapter;
    /**
     * Null until the first tag-1 reply; click handling and sharing test this before using it.
     */
    private ProductInfo productInfo;
    /**
     * First entry of the split logo list, stored in favourites, order items and cart preferences.
     */
    private String picUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_info;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // The banner starts with no images; dataBack later supplies the list through update().
        banner.setImageLoader(new BannerImageLoader());
        banner.start();
        Tools.initWebView(webView,getContext());
        beanList = new ArrayList<>();
        adapter = new GoodsSpecAdapter(getContext(), beanList);
        // Spec taps come back through selectSpec, which only changes the displayed price.
        adapter.setAdapterListener(this);
        gvData.setAdapter(adapter);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("分享");
        // Shows the share sheet, which does nothing until the product has loaded.
        tvRight.setOnClickListener(v -> {
            showShare(this);
        });
    }

    @Override
    public void initData() {
        // An "id" extra, as set by show(), takes precedence; otherwise "data_one" must hold a
        // ProductBean, or this throws.
        String id = getIntent().hasExtra("id") ? getIntent().getStringExtra("id") : ((ProductBean) getIntent().getSerializableExtra("data_one")).getId();
        // Tag 1 routes the reply to the case in dataBack that fills the screen.
        HttpCent.getInstance(getContext()).requestProductInfo(id, this, 1);
    }

    @OnClick({R.id.tv_kf, R.id.tv_sc, R.id.tv_add_shop_car, R.id.enter_shop_btn, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        // Until the product has loaded only customer service answers, with its own hint.
        if (productInfo == null && view.getId() != R.id.tv_kf) return;
        switch (view.getId()) {
            case R.id.enter_shop_btn:
                // Opens the company screen with the product's merchant as its data.
                SkipUtils.getInstance(getContext()).startNewActivityWithData(CompanyInfoActivity.class,productInfo.getMerchant());
                break;
            case R.id.tv_add_shop_car:
                // The popup is anchored to the bottom of the root layout and filled with this
                // product after it is shown.
                AddShopCarPopupWindow carPopupWindow = new AddShopCarPopupWindow(getActivity());
                carPopupWindow.showAtLocation(root,Gravity.BOTTOM,0,0);
                carPopupWindow.addData(productInfo);
                // Called with the chosen spec and quantity once the user confirms in the popup.
                carPopupWindow.setPopupWindowListener((spec,num)->{
                    // The spec goes to the server wrapped in a one-element JSON array.
                    List<Object> specLists = new ArrayList<>();
                    specLists.add(spec);
                    // The total is unit price times quantity: a spec at 12.5 with num 3 sends
                    // "37.5".
                    double price = spec.getPrice() * num;
                    // Tag 3 makes dataBack show the success text and remember the product image.
                    HttpCent.getInstance(getContext()).addGoodsToCar(
                            productInfo.getId(),
                            MyGsonUtils.toJson(specLists),
                            String.valueOf(price),
                            num,
                            this,
                            3
                    );
                });
                break;
            case R.id.tv_buy_now:
                AddShopCarPopupWindow buyNowPopupWindow = new AddShopCarPopupWindow(getActivity());
                buyNowPopupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
                buyNowPopupWindow.addData(productInfo);
                buyNowPopupWindow.setPopupWindowListener((spec,num)->{
                    // Nothing is created unless the address check passes.
                    if (!DialogUtils.checkAddressDialog(getContext())) return;
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.userId = PreferencesHelper.getInstance().getUserInfo().getId();
                    orderInfo.address = PreferencesHelper.getInstance().getMainAddress();
                    // The order number comes from Tools.getUnique and the creation time from the
                    // current clock.
                    orderInfo.orderNo = Tools.getUnique();
                    orderInfo.createTime = System.currentTimeMillis();
                    orderInfo.state = 0;
                    // The order amount is the line total and the item price below is the unit
                    // price: 20.0 times 2 gives amount 40.0 and price 20.0.
                    double price = spec.getPrice() * num;
                    orderInfo.amount = price;
                    // The order is saved first because the item stores orderInfo.getDbId() as its
                    // link to this order.
                    orderInfo.save();
                    OrderItem orderItem = new OrderItem();
                    orderItem.orderId = orderInfo.getDbId();
                    orderItem.productId = productInfo.getId();
                    orderItem.productName = productInfo.getProductName();
                    orderItem.spec = spec.getStyle();
                    orderItem.pic = picUrl;
                    orderItem.count = num;
                    orderItem.price = spec.getPrice();
                    orderItem.save();
                    // The order screen is opened with the local database id, not with orderNo.
                    OrderActivity.showOrder(this, orderInfo.getDbId());
                });
                break;
            case R.id.tv_kf:
                // Only the customer-service button reaches this point with no product, because the
                // guard above lets it through.
                if (productInfo==null){
                    showInfo("暂无客服人员电话");
                    return;
                }
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // The confirm dialog appears only if CALL_PHONE is granted; its confirm button
                // reaches dialogSure through this activity.
                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                    if (granted) {
                        CommonDialog commonDialog = new CommonDialog(getContext());
                        commonDialog.setAlert("是否拨打客服电话");
                        commonDialog.setDialogClickListener(this);
                        commonDialog.show();
                    } else {
                        showInfo("请允许拨打电话的权限");
                    }
                });
                break;
            case R.id.tv_sc:
                // The product is recorded locally as a Merchandise of type 0, and a toast follows;
                // no request is sent from here.
                Merchandise merchandise = new Merchandise();
                merchandise.id = productInfo.getId();
                merchandise.name = productInfo.getProductName();
                merchandise.price = productInfo.getPrice();
                merchandise.img = picUrl;
                merchandise.type = 0;
                merchandise.time = System.currentTimeMillis();
                merchandise.saveUnique();
                ToastManage.s(this,"收藏成功");
                break;
        }
    }

    @Override
    public void dataBack(Object o, int type) {
        // The base class handles the reply before the tag-specific handling below.
        super.dataBack(o, type);
        switch (type) {
            case 1:
                // Parses the reply into ProductInfo; every later use of productInfo depends on
                // this assignment.
                productInfo = MyGsonUtils.getBeanByJson(o, ProductInfo.class);
                setTitle(productInfo.getProductName());
                List<String> logos = ImageUtils.getImgListBySplit(productInfo.getLogoUrl());
                // Needs at least one image in the split list, because get(0) throws on an empty
                // list.
                picUrl = logos.get(0);
                banner.update(logos);
                tvGoodsPrice.setText("￥" + productInfo.getPrice());
                tvGoodsOldPrice.setText("￥" + productInfo.getOldPrice());
                tvGoodsName.setText(productInfo.getProductName());
                // setFlags replaces the whole flag set, so anti-aliasing must be listed again or
                // the text would lose smoothing.
                tvGoodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加删除线
                ImageUtils.getInstance().loadCircle(productInfo.getMerchant().getLogoUrl(), imgBrandLogo);
                tvShopName.setText(productInfo.getMerchant().getMerchantName());
                tvShopIntro.setText(productInfo.getMerchant().getMajorBusiness());
                tvSc.setSelected(productInfo.getIsCollection() == 1); //是否收藏
                // The spec section is hidden when the product has no specifications.
                llSpec.setVisibility(productInfo.getProduct().getSpecification().size() == 0 ? View.GONE : View.VISIBLE);
                // The shared list is refilled in place, then the adapter is told to redraw.
                beanList.clear();
                beanList.addAll(productInfo.getProduct().getSpecification());
                adapter.notifyDataSetChanged();
                webView.loadDataWithBaseURL(null, Tools.getHtmlData(productInfo.getProduct().getIntroduction()), "text/html", "utf-8", null);
                // Each load records the product locally as a Merchandise of type 1 with the
                // current time through saveUnique.
                Merchandise merchandise = new Merchandise();
                merchandise.id = productInfo.getId();
                merchandise.name = productInfo.getProductName();
                merchandise.price = productInfo.getPrice();
                merchandise.img = picUrl;
                merchandise.type = 1;
                merchandise.time = System.currentTimeMillis();
                merchandise.saveUnique();
                break;
            case 2:
                showInfo("收藏成功");
                // Requests the product again with tag 1, so the screen and the favourite state
                // refresh from the server.
                HttpCent.getInstance(getContext()).requestProductInfo(productInfo.getId(), this, 1);
                break;
            case 3:
                showInfo("加入购物成功");
                // The image is stored under ICON_URL plus the product id; for id "42" the key is
                // ICON_URL + "42".
                PreferencesHelper.getInstance().put(PreferencesHelper.ICON_URL+productInfo.getId(),picUrl);
                break;
        }
    }

    @Override
    public void dialogSure(String tag) {
        super.dialogSure(tag);
        // The dialog tag is ignored; confirming always dials the number fixed in this line.
        Tools.startCall(getContext(), "13800000000");
    }

    @Override
    public void selectSpec(SpecificationBean spec) {
        // Only the label changes; productInfo and the totals in the popups keep their own prices.
        tvGoodsPrice.setText("￥" + spec.getPrice());
    }

    public void showShare(Context context) {
        // Sharing is skipped silently until the product has loaded.
        if (productInfo == null) return;
        List<String> logos = ImageUtils.getImgListBySplit(productInfo.getLogoUrl());
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(productInfo.getProductName());
        // The share text is the product's price, not its name or description.
        oks.setText(productInfo.getPrice());
        oks.setImageUrl(logos.get(0));
        // The link and the title link both use the merchant's official website.
        oks.setUrl(productInfo.getMerchant().getOfficialWebsite());
        oks.setTitleUrl(productInfo.getMerchant().getOfficialWebsite());
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Launches the screen by id alone; initData prefers this "id" extra over "data_one".
     */
    public static void show(Context context,String id){
        Intent intent = new Intent(context,GoodsInfoActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
}
