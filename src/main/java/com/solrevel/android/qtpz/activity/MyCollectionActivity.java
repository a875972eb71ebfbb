/*
 * Lists the user's collected products page by page and lets each row cancel its collection.
 * Refresh and load-more set page and call getData, which sends request 1. A cancel from the
 * adapter sends request 2, and its success reloads from page 1 through onRefresh. dataBack tells
 * the two replies apart by request ID, and finishBack stops the refresh indicator.
 */
package com.solrevel.android.qtpz.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.adapter.CollectGoodsAdapter;
import com.solrevel.android.qtpz.bean.ProductBean;
import com.solrevel.android.qtpz.net.HttpCent;
import com.solrevel.android.qtpz.utils.MyGsonUtils;
import com.solrevel.android.qtpz.utils.Tools;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the adapter's listener lets a row's cancel action reach cancelCollect.
 */
public class MyCollectionActivity extends BaseActivity implements CollectGoodsAdapter.AdapterListener {

    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private List<ProductBean> beanList;
    private CollectGoodsAdapter adapter;
    /**
     * Page sent with the collection request. Page 1 replaces the list and higher pages append.
     */
    private int page = 1;

    @Override
    public void initView() {
        setTitle("我的收藏");
    }

    @Override
    public void initData() {
        beanList = new ArrayList<>();
        adapter = new CollectGoodsAdapter(getContext(), beanList);
        lvData.setAdapter(adapter);
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initListener() {
        // Starts a refresh with no delay so the first page is loaded.
        refresh.autoRefresh(0);
        setOnRefreshListener(refresh);
        adapter.setAdapterListener(this);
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

    @Override
    protected int getLayout() {
        return R.layout.activity_my_collection;
    }

    private void getData() {
        HttpCent.getInstance(getContext()).requestCollectList(page, this, 1);
    }

    @Override
    public void cancelCollect(ProductBean bean) {
        // Only the product's id is sent. The shown list stays as it is until the reply to request
        // 2 arrives.
        HttpCent.getInstance(getContext()).deleteCollect(bean.getId(), this, 2);
    }

    @Override
    public void dataBack(Object result, int requestID) {
        super.dataBack(result, requestID);
        switch (requestID) {
            case 1:
                List<ProductBean> list = MyGsonUtils.getBeanListData(result, new TypeToken<List<ProductBean>>() {
                });
                // A null first page shows the no-data layout, and a null later page keeps the
                // current rows. For example, page 2 with 5 products after 10 gives 15 rows.
                if (list == null && page == 1) {
                    loading.showEmpty();
                    return;
                }
                if (list == null) {
                    return;
                }
                if (page == 1) {
                    beanList.clear();
                }
                beanList.addAll(list);
                adapter.notifyDataSetChanged();
                Tools.showLoading(loading, beanList.size() > 0);
                break;
            case 2:
                showInfo("取消成功");
                // Reloads from page 1 so that the list matches the server after the cancel.
                onRefresh();
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        setRefreshComplete(refresh);
    }
}
