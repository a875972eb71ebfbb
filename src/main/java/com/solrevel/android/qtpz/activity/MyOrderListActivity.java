/*
 * Shows locally stored orders split across five status tabs and draws each order as a card listing
 * its items. The selected tab sets type from 0 to 4. getData reads that type's orders with
 * OrderInfo.getList, attaches each order's items from OrderItem.getList by the order's database
 * id, and hands the result to OrderAdapter. initData picks the starting tab from the Intent's
 * "data_one" extra, and selecting a tab resets page and reloads. OrderHolder draws one order and
 * opens it in OrderActivity when tapped.
 */
package com.solrevel.android.qtpz.activity;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.adapter.OrderItemHelper;
import com.solrevel.android.qtpz.bean.OrderInfo;
import com.solrevel.android.qtpz.bean.OrderItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.lv_data)
    XRecyclerView listView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Tabs are kept in fields so initData can select one to match the Intent extra.
     */
    private TabLayout.Tab one;
    private TabLayout.Tab two;
    private TabLayout.Tab three;
    private TabLayout.Tab four;

    @Override
    public void initView() {
        // Tab positions follow the order in which the tabs are added, 0 to 4, which onTabSelected
        // maps to type 0 to 4.
        one=tabLayout.newTab().setText("待付款");
        two=tabLayout.newTab().setText("待发货");
        three=tabLayout.newTab().setText("待收货");
        four=tabLayout.newTab().setText("待评价");
        five=tabLayout.newTab().setText("售后");

        tabLayout.addTab(one);
        tabLayout.addTab(two);
        tabLayout.addTab(three);
        tabLayout.addTab(four);
        tabLayout.addTab(five);

        setTitle("我的订单");

        loading.setEmpty(R.layout.no_data_layout);

        // set up the RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(7);
        listView.setArrowImageView(R.drawable.iconfont_downgrey);

        // getData passes each loaded list to this adapter.
        mAdapter = new OrderAdapter();
        listView.setAdapter(mAdapter);

        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("玩命加载中");
        listView.getDefaultFootView().setNoMoreHint("没有更多了");
        listView.setLimitNumberToCallLoadMore(2);
    }

    /**
     * Keeps its own list of orders, and setData replaces that list's contents.
     */
    public class OrderAdapter extends RecyclerView.Adapter<OrderHolder> {
        public List<OrderInfo> orders=new ArrayList<>();

        public void setData(List<OrderInfo> orders){
            // Clearing first means a null argument leaves the adapter empty instead of showing old
            // orders.
            this.orders.clear();
            if (orders != null) {
                this.orders.addAll(orders);
            }
            //更新到ui上
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public OrderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The view is inflated against the parent but not attached, because RecyclerView
            // attaches holder views itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_tile, viewGroup, false);
            return new OrderHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OrderHolder orderHolder, int i) {
            orderHolder.bind(orders.get(i));
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }

    /**
     * Holds one order card. The same holder is reused for different orders as the list scrolls.
     */
    public class OrderHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_layout)
        public LinearLayout itemLayout;

        @BindView(R.id.amount_view)
        public TextView amountView;

        public OrderInfo order;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The order field is read when the tap happens, so the tap opens whichever order is
            // bound at that moment.
            itemView.setOnClickListener(v->{
                OrderActivity.showOrder(MyOrderListActivity.this, order.getDbId());
            });
        }
        public void bind(OrderInfo order){
            this.order=order;
            // For example, an amount of 99 shows "共计 ￥99".
            amountView.setText("共计 ￥"+order.amount);
            // Old item rows are removed first, because a reused holder still holds the previous
            // order's rows.
            this.itemLayout.removeAllViews();
            for (OrderItem item:order.items){
                bindItem(item);
            }
        }

        public void bindItem(OrderItem item){
            // A new helper is made for each item and given the card's item container and the item,
            // and combine does the drawing.
            OrderItemHelper itemHelper = new OrderItemHelper(MyOrderListActivity.this, itemLayout, item);
            itemHelper.combine();
        }
    }

    /**
     * The fifth tab is set in initView like the other four.
     */
    private TabLayout.Tab five;
    @Override
    public void initData() {
       // For example, an extra of "data_three" selects the third tab and sets type 2. Any value
       // not listed leaves type at 0 and selects no tab here.
       switch (getIntent().getStringExtra("data_one")){
           case "data_one":
               one.select();
               type=0;
               break;
           case "data_two":
               two.select();
               type=1;
               break;
           case "data_three":
               three.select();
               type=2;
               break;
           case "data_four":
              four.select();
               type=3;
               break;
           case "data_five":
               five.select();
               type=4;
               break;
       }
    }


    @Override
    public void initListener() {
        setOnRefreshListener(refresh);
        // Positions 0 to 4 map to type 0 to 4, as in initData, and page goes back to 1 before the
        // reload.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page=1;
                switch (tab.getPosition()){
                    case 0:
                        type=0;
                        break;
                    case 1:
                        type=1;
                        break;
                    case 2:
                        type=2;
                        break;
                    case 3:
                        type=3;
                        break;
                    case 4:
                        type=4;
                        break;
                }
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Loads the orders for the current type once the listener is in place.
        getData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_order_list;
    }

    /**
     * Page counter that refresh and load-more change.
     */
    private int page = 1;
    /**
     * Order status from 0 to 4, passed to OrderInfo.getList. It matches the tab position.
     */
    private int type=0;
    private OrderAdapter mAdapter;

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
        // The result may be null, and setData and the empty check below both allow for that.
        List<OrderInfo> orders = OrderInfo.getList(type);
        //订单里面放item
        if (null!=orders) {
            for (OrderInfo order:orders){
                // Each order's items are loaded by its database id so that bind can draw them.
                order.items=OrderItem.getList(order.getDbId());
            }
        }
        mAdapter.setData(orders);
        // A tab with no orders shows the empty view.
        if (null == orders || orders.isEmpty()) loading.showEmpty(); else loading.showContent();
        // The local orders are read at once, so a pull-to-refresh or load-more ends here.
        setRefreshComplete(refresh);
    }

    @Override
    public void dataBack(Object result, int requestID) {
        super.dataBack(result, requestID);
        // The reply to request 1 only switches to the empty view.
        if (requestID == 1) {
            loading.showEmpty();
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        setRefreshComplete(refresh);
    }
}
