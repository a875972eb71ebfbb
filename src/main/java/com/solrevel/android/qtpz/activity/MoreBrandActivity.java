/*
 * Shows a paged, searchable list of merchants in a ListView, wrapped by a pull-to-refresh layout
 * and a LoadingLayout. Refresh and search set page to 1, and load-more advances it. Every request
 * sends the current search text and page with request code 1. dataBack replaces the list for page
 * 1 and appends to it for later pages, and finishBack ends the refresh indicator.
 */
package com.solrevel.android.qtpz.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.adapter.BrandAdapter;
import com.solrevel.android.qtpz.bean.ListBody;
import com.solrevel.android.qtpz.bean.MerchantBean;
import com.solrevel.android.qtpz.net.HttpCent;
import com.solrevel.android.qtpz.utils.BoardUtil;
import com.solrevel.android.qtpz.utils.MyGsonUtils;
import com.solrevel.android.qtpz.utils.MyTextUtils;
import com.solrevel.android.qtpz.utils.Tools;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多品牌
 */

public class MoreBrandActivity extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private List<MerchantBean> beanList;
    private BrandAdapter brandAdapter;

    private int page = 1;

    @Override
    public void initView() {
        hideTitleBar();
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        beanList = new ArrayList<>();
        // dataBack edits beanList in place and then calls notifyDataSetChanged, so the adapter
        // must keep working on this same list object.
        brandAdapter = new BrandAdapter(getContext(), beanList);
        lvData.setAdapter(brandAdapter);
    }

    @Override
    public void initListener() {
        // The first page is loaded through this refresh; initData sends no request.
        refresh.autoRefresh(0);
        setOnRefreshListener(refresh);

        // A search restarts from page 1 with the new text; returning false leaves the action
        // unconsumed.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BoardUtil.closeBoard(editSearch);
                page = 1;
                requestMoreMerchant();
            }
            return false;
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        requestMoreMerchant();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page is raised before the request, e.g. from 1 to 2, so the answer is appended instead
        // of replacing the list.
        page++;
        requestMoreMerchant();
    }

    private void requestMoreMerchant() {
        String value = MyTextUtils.getValueByEditText(editSearch);
        HttpCent.getInstance(getContext()).requestMoreMerchant(value, page, this, 1);
    }

    @OnClick({R.id.img_back_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_left:
                finish();
                break;
        }
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        switch (type) {
            case 1:
                ListBody listBody = MyGsonUtils.getBeanByJson(data, ListBody.class);
                List<MerchantBean> currentList =
                        MyGsonUtils.getBeanListData(listBody.getList(),
                                new TypeToken<List<MerchantBean>>() {
                                });
                // A null list on page 1 shows the empty view and returns without touching
                // beanList. On later pages it falls through, so existing items stay and the
                // adapter is just notified.
                if (currentList == null) {
                    if (page == 1) {
                        loading.showEmpty();
                        return;
                    }
                }

                if (page == 1) {
                    beanList.clear();
                }
                if (currentList != null) {
                    beanList.addAll(currentList);
                }
                brandAdapter.notifyDataSetChanged();
                // Passes whether the list holds any items after this page was merged in.
                Tools.showLoading(loading, beanList.size() > 0);
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Ends the refresh layout's indicator after the base handling has run.
        setRefreshComplete(refresh);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_more_brand;
    }

}
