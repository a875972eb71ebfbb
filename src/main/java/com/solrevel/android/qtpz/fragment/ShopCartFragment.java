/*
 * Shows the shopping cart as a pageable, pull-to-refresh list and turns the selected lines into a
 * local order. onRefresh and onLoadMore set page and call getData. The server reply returns
 * through dataBack with type 1 for the list and type 2 for a deletion, and a deletion reloads from
 * page 1. The adapter reports selection changes to selectGoodsList, which redraws the totals, and
 * delete requests to deleteGoods. Buying saves an OrderInfo with one OrderItem per selected line,
 * opens OrderActivity for it and asks the server to remove those lines from the cart.
 */
package com.solrevel.android.qtpz.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.activity.OrderActivity;
import com.solrevel.android.qtpz.adapter.ShopCarAdapter;
import com.solrevel.android.qtpz.bean.ListBody;
import com.solrevel.android.qtpz.bean.OrderInfo;
import com.solrevel.android.qtpz.bean.OrderItem;
import com.solrevel.android.qtpz.bean.ShopCarProductBean;
import com.solrevel.android.qtpz.net.HttpCent;
import com.solrevel.android.qtpz.utils.DialogUtils;
import com.solrevel.android.qtpz.utils.MyGsonUtils;
import com.solrevel.android.qtpz.utils.PreferencesHelper;
import com.solrevel.android.qtpz.utils.Tools;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopCartFragment extends BaseFragment implements ShopCarAdapter.AdapterListener {

    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private ShopCarAdapter shopCarAdapter;
    /**
     * The 1-based page that getData requests: refresh resets it to 1 and load-more moves it up by
     * one.
     */
    private int page = 1;
    /**
     * These are the rows the adapter shows; a page-1 reply clears them and later pages append to
     * them.
     */
    private List<ShopCarProductBean> beanList;

    @Override
    protected int getLayout() {
        return R.layout.fragment_shop_car;
    }

    @Override
    protected void initView(View rootView) {
        // The empty layout is registered up front so that showEmpty or showLoading can switch to
        // it later.
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    protected void initData() {
        // dataBack fills beanList and then calls notifyDataSetChanged on the adapter built here.
        beanList = new ArrayList<>();
        shopCarAdapter = new ShopCarAdapter(getContext(), beanList);
        lvData.setAdapter(shopCarAdapter);
        shopCarAdapter.setAdapterListener(this);
    }

    @Override
    protected void initListener() {
        // autoRefresh(0) asks the refresh layout to start refreshing with no delay.
        refresh.autoRefresh(0);
        setOnRefreshListener(refresh);
    }

    @Override
    public void selectGoodsList(List<ShopCarProductBean> lists) {
        // The total is the sum of price times quantity. For example, lines at 12.5 × 2 and 3 × 1
        // give 28.0, shown as "￥28.0", with a count of 3.
        double totalPrice = 0;
        int goodsCount = 0;
        for (int i = 0; i < lists.size(); i++) {
            totalPrice += lists.get(i).getPrice() * lists.get(i).getBuySum();
            goodsCount += lists.get(i).getBuySum();
        }
        tvGoodsPrice.setText("￥" + totalPrice);
        tvGoodsCount.setText("共" + goodsCount + "件商品");
    }

    @Override
    public void deleteGoods(ShopCarProductBean bean) {
        // The reply returns to dataBack as type 2, which reloads the first page.
        HttpCent.getInstance(getContext()).deleteShopCarGoods(bean.getId(), this, 2);
    }

    @OnClick(R.id.tv_buy)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                // Tapping buy with nothing selected does nothing.
                if (shopCarAdapter.getSelectList().size() == 0)
                    return;
                // The order is built only when checkAddressDialog returns true.
                if (DialogUtils.checkAddressDialog(getContext())) {
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.userId = PreferencesHelper.getInstance().getUserInfo().getId();
                    orderInfo.address = PreferencesHelper.getInstance().getMainAddress();
                    orderInfo.orderNo = Tools.getUnique();
                    orderInfo.createTime = System.currentTimeMillis();
                    orderInfo.state = 0;
                    // This first save comes before the loop, whose items read orderInfo.getDbId();
                    // the save after the loop stores the summed amount.
                    orderInfo.save();

                    List<Object> shopCarIds = new ArrayList<>();

                    for (ShopCarProductBean productBean : shopCarAdapter.getSelectList()) {
                        OrderItem orderItem = new OrderItem();
                        orderItem.orderId = orderInfo.getDbId();
                        orderItem.productId = productBean.getProductId();
                        orderItem.productName = productBean.getProductName();
                        orderItem.spec = productBean.getProductSpecification().get(0).getStyle();
                        // The picture comes from a preference keyed by ICON_URL followed by the
                        // product id, not from the cart bean.
                        orderItem.pic = PreferencesHelper.getInstance().getString(PreferencesHelper.ICON_URL + productBean.getProductId());
                        orderItem.count = productBean.getBuySum();
                        orderItem.price = productBean.getPrice();
                        orderItem.save();

                        // The amount adds up each line in turn. For example, 10 × 2 and then 5 × 1
                        // adds 20 and then 5 to the starting amount.
                        orderInfo.amount = orderInfo.amount + orderItem.price * orderItem.count;


                        shopCarIds.add(productBean.getCartId());
                    }
                    orderInfo.save();
                    OrderActivity.showOrder(getContext(), orderInfo.getDbId());
                    // The cart ids of the bought lines are joined with commas into one delete
                    // request, whose type-2 reply reloads the cart.
                    HttpCent.getInstance(getContext()).deleteShopCarGoods(Tools.join(shopCarIds, ","), this, 2);

                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        getData();
    }

    private void getData() {
        // The reply arrives in dataBack as type 1.
        HttpCent.getInstance(getContext()).getShopCarList(page, this, 1);
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        switch (type) {
            case 1:
                ListBody listBody = MyGsonUtils.getBeanByJson(data, ListBody.class);
                List<ShopCarProductBean> lists = MyGsonUtils.getBeanListData(listBody.getList(), new TypeToken<List<ShopCarProductBean>>() {});

                // An empty reply on page 1 shows the empty layout. On later pages it falls
                // through, keeping the existing rows.
                if (lists == null && page == 1) {
                    loading.showEmpty();
                    return;
                }
                if (page == 1) {
                    beanList.clear();
                    // The selection is cleared along with the rows, so a reload does not keep
                    // selections from the rows it replaced.
                    shopCarAdapter.getSelectList().clear();
                }

                if (lists != null) {
                    beanList.addAll(lists);
                }
                shopCarAdapter.notifyDataSetChanged();
                // The flag passed is true only when at least one row is present.
                Tools.showLoading(loading, beanList.size() > 0);

                break;
            case 2:
                onRefresh();
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // finishBack ends the refresh or load-more indicator after each request.
        setRefreshComplete(refresh);
    }
}
