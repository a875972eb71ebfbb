/*
 * Lists the user's saved addresses and lets them add one, delete one or mark one as the main
 * address. Every change goes through HttpCent with a type code, and the reply comes back through
 * dataBack: types 1, 3 and 4 reload the list through initData, and type 2 fills the adapter. New
 * addresses arrive as AddAddressActivity's result. An item whose isMain is 0 is the main one; it
 * shows the address icon and is saved to PreferencesHelper. Tapping a row marks it as clicked and
 * shows its action buttons.
 */
package com.solrevel.android.qtpz.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.bean.AddressBean;
import com.solrevel.android.qtpz.net.HttpCent;
import com.solrevel.android.qtpz.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class AddressMgrActivity extends BaseActivity {
    @BindView(R.id.list_view)
    public
    XRecyclerView listView;
    @Override
    public void initView() {
        setTitle("地址管理");
        tvRight.setText("新增");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(v -> {
            AddAddressActivity.editAddress(this);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(7);
        listView.setArrowImageView(R.drawable.iconfont_downgrey);
        adapter = new AddressAdapter();
        listView.setAdapter(adapter);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("玩命加载中");
        listView.getDefaultFootView().setNoMoreHint("没有更多了");
        listView.setLimitNumberToCallLoadMore(2);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // 2: 地址列表
        HttpCent.getInstance(getContext()).getAddressList(AddressMgrActivity.this, 2);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_address_mgr;
    }
    /**
     * Created in initView, so dataBack and onActivityResult depend on initView having run first.
     */
    private AddressAdapter adapter;
    // type: 1 新增地址, 2 地址列表, 3 设为默认地址, 4 删除地址
    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        if(type == 1){
            initData();
        } else if(type == 2){
            // data must be JSON array text whose elements map to AddressBean; anything that is not
            // an array throws here.
            List<AddressBean> list = JSONObject.parseArray(data.toString()).toJavaList(AddressBean.class);
            adapter.setData(list);
            // Only the first item with isMain 0 is saved as the main address; if no item has 0,
            // the stored value stays as it was.
            for (AddressBean item: list
                 ) {
                if(item.getIsMain() == 0){
                    PreferencesHelper.getInstance().saveMainAddress(item.getAddress());
                    break;
                }
            }
        } else if(type == 3){
            initData();
        } else if(type == 4){
            initData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and replies that carry no Intent.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String address = data.getStringExtra("address");
        // The first address added becomes main: with an empty list the isMain argument is 0,
        // otherwise 1, e.g. adding to a list of two sends 1. The id is null here, unlike
        // setMainAddress, which passes an existing id; the reply arrives as type 1.
        HttpCent.getInstance(getContext()).addAddress(null, adapter.data.size() == 0 ? 0 : 1, address, AddressMgrActivity.this, 1);
        // Stored locally as the main address right away, before the server reply reaches dataBack.
        PreferencesHelper.getInstance().saveMainAddress(address);
    }

    /**
     * Keeps its own list; setData replaces the contents in place and redraws every row.
     */
    private class AddressAdapter extends RecyclerView.Adapter<AddressHolder>{
        List<AddressBean> data = new ArrayList<>();
        public void setData(List<AddressBean> data){
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item_tile, parent, false);
            return new AddressHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
            holder.bindData(position, data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Row holder bound by ButterKnife in its constructor; bindData resets index and bean each time
     * the row is reused.
     */
    public class AddressHolder extends RecyclerView.ViewHolder{
        public @BindView(R.id.tv_address)
        TextView addressText;
        public @BindView(R.id.action_layout)
        View actionLayout;
        public @BindView(R.id.iv_address)
        View addressIcon;
        public @BindView(R.id.set_main_address_btn)
        View setMainBtn;
        public int index;
        public AddressBean bean;
        public AddressHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            // Marks only the tapped row as clicked, so at most one row shows its action buttons;
            // e.g. tapping index 1 of 3 sets the flags false, true, false.
            view.setOnClickListener(v -> {
                for (int i =0; i < adapter.data.size(); i ++){
                    boolean isClicked = index == i;
                    adapter.data.get(i).setIsClicked(isClicked);
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @OnClick(R.id.set_main_address_btn)
        public void setMainAddress(View view){
            // Sends this address again under its id with isMain 0; the reply comes back as type 3
            // and reloads the list.
            HttpCent.getInstance(getContext()).addAddress(bean.getId(), 0, bean.getAddress(), AddressMgrActivity.this, 3);
        }

        @OnClick(R.id.delete_address_btn)
        public void deleteAddress(View view){
            // The reply comes back as type 4 and reloads the list.
            HttpCent.getInstance(getContext()).deleteAddress(bean.getId(), AddressMgrActivity.this, 4);
        }
        public void bindData(int index, AddressBean bean){
            this.index = index;
            this.bean = bean;
            addressText.setText(this.bean.getAddress());
            // isMain 0 marks the main address: the icon is shown and the set-main button hidden,
            // and any positive value does the reverse. INVISIBLE keeps their space, while GONE
            // collapses the action row.
            addressIcon.setVisibility(this.bean.getIsMain() == 0 ? View.VISIBLE : View.INVISIBLE);
            setMainBtn.setVisibility(this.bean.getIsMain() > 0 ? View.VISIBLE : View.INVISIBLE);
            actionLayout.setVisibility(this.bean.getIsClicked() ? View.VISIBLE : View.GONE);
        }
    }
}
