/*
 * Shows locally stored merchandise in a two-column grid. The list is chosen by an int extra named
 * "type": 0 gives the favourites list and 1 the recently viewed list, read through
 * Merchandise.getListByType. Callers start the screen with show, which puts that extra. Each grid
 * item is a MerchandiseHolder filled by bindData, and tapping one opens GoodsInfoActivity for that
 * item's id.
 */
package com.solrevel.android.qtpz.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.bean.Merchandise;

import java.util.ArrayList;
import java.util.List;

public class MerchandiseActivity extends BaseActivity {

    private int type = -1;
    private MerchandiseAdapter adapter;
    @BindView(R.id.list_view)
    public XRecyclerView listView;

    @Override
    public void initView() {
        // Any type other than 0 or 1, including the default -1 when the extra is missing, finishes
        // the activity; the return then skips the list setup.
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            setTitle("我的收藏");
        } else if (type == 1) {
            setTitle("最近浏览");
        } else {
            finish();
            return;
        }

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(7);
        listView.setArrowImageView(R.drawable.iconfont_downgrey);
        adapter = new MerchandiseAdapter();
        listView.setAdapter(adapter);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("玩命加载中");
        listView.getDefaultFootView().setNoMoreHint("没有更多了");
        listView.setLimitNumberToCallLoadMore(2);

    }

    @Override
    public void initData() {
        List<Merchandise> list = Merchandise.getListByType(type);
        adapter.setData(list);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
    }

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, MerchandiseActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * An inner, non-static class, so the click listener can use MerchandiseActivity.this as the
     * context for opening the detail screen.
     */
    public class MerchandiseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods)
        public ImageView iconView;
        @BindView(R.id.tv_goods_name)
        public TextView nameView;
        @BindView(R.id.tv_goods_price)
        public TextView newPriceView;
        @BindView(R.id.tv_goods_old_price)
        public TextView oldPriceView;
        public Merchandise bean;
        public int index;

        public MerchandiseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // bean is read when the click happens, so for a recycled holder it is the item from
            // the latest bindData call.
            itemView.setOnClickListener(v -> {
                GoodsInfoActivity.show(MerchandiseActivity.this, bean.id);
            });
        }

        public void bindData(int index, Merchandise bean) {
            this.index = index;
            this.bean = bean;
            Glide.with(getContext()).load(this.bean.img).into(iconView);
            nameView.setText(this.bean.name);
            // Only the current price is shown, prefixed with the sign ￥; the old-price view is
            // always hidden in this list.
            newPriceView.setText("￥" + this.bean.price);
            oldPriceView.setVisibility(View.GONE);
        }
    }

    private class MerchandiseAdapter extends RecyclerView
            .Adapter<MerchandiseHolder> {

        List<Merchandise> data = new ArrayList<>();

        /**
         * Copies the given list into the adapter's own list, replacing earlier items. The argument
         * must not be null, since addAll would throw.
         */
        public void setData(List<Merchandise> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MerchandiseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.adapter_recommend_goods_layout, parent, false);
            return new MerchandiseHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MerchandiseHolder holder, int position) {
            holder.bindData(position, data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

    }

    @Override
    protected int getLayout() {
        // Inflates activity_address_mgr, which must contain list_view for the binding to succeed.
        return R.layout.activity_address_mgr;
    }

}
