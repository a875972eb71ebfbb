/*
 * Shows a paged grid of products found by a keyword or by a product type, both passed in the
 * starting Intent by searchByKeyword or searchByType. Pull-to-refresh, load-more and the
 * keyboard's search key all set page and call searchData, which sends request 1. dataBack then
 * replaces the list on page 1 or appends later pages, and finishBack ends the refresh indicator.
 * goodsList is shared with the adapter, so it is changed in place and the adapter is then
 * notified.
 */
package com.solrevel.android.qtpz.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.adapter.RecommendGoodsAdapter;
import com.solrevel.android.qtpz.bean.ListBody;
import com.solrevel.android.qtpz.bean.ProductBean;
import com.solrevel.android.qtpz.net.HttpCent;
import com.solrevel.android.qtpz.utils.BoardUtil;
import com.solrevel.android.qtpz.utils.MyGsonUtils;
import com.solrevel.android.qtpz.utils.MyTextUtils;
import com.solrevel.android.qtpz.utils.Tools;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class MoreGoodsActivity extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.gv_data)
    GridView gvData;
    /**
     * Type id from the Intent. Null or empty means a plain keyword search.
     */
    private String type;
    /**
     * Page sent with each search. Page 1 means the result replaces the shown list.
     */
    private int page = 1;
    private List<ProductBean> goodsList;
    RecommendGoodsAdapter goodsAdapter;

    @Override
    public void initView() {
        hideTitleBar();
        loading.setEmpty(R.layout.no_data_layout);
        type = getIntent().getStringExtra("type");
        // Fills in the search box so the first search uses the keyword passed by searchByKeyword.
        editSearch.setText(getIntent().getStringExtra("keyword"));
    }

    @Override
    public void initData() {
        goodsList = new ArrayList<>();
        goodsAdapter = new RecommendGoodsAdapter(getContext(), goodsList);
        gvData.setAdapter(goodsAdapter);
    }

    @Override
    public void initListener() {
        // Starts a refresh with no delay, which is how the first page is loaded.
        refresh.autoRefresh(0);
        setOnRefreshListener(refresh);
        // Returning false leaves the editor's default handling of the action in place after the
        // search starts.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BoardUtil.closeBoard(editSearch);
                // Going back to page 1 makes dataBack replace the old results instead of appending
                // to them.
                page = 1;
                searchData();
            }
            return false;
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        searchData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        searchData();
    }

    private void searchData() {
        // For example, a type of "5" with the keyword "tea" calls requestProductByTypeId("5",
        // "tea", page, ...). With no type, only the keyword and page are sent.
        String key = MyTextUtils.getValueByEditText(editSearch);
        if (TextUtils.isEmpty(type))
            HttpCent.getInstance(getContext()).requestMoreGoods(key, page, this, 1);
        else
            HttpCent.getInstance(getContext()).requestProductByTypeId(type, key, page, this, 1);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_more_goods;
    }

    @OnClick(R.id.img_back_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_left:
                finish();
                break;
        }
    }

    @Override
    public void dataBack(Object result, int requestID) {
        super.dataBack(result, requestID);
        // searchData uses only request ID 1.
        if (requestID == 1) {
            ListBody body = MyGsonUtils.getBeanByJson(result, ListBody.class);
            List<ProductBean> list = MyGsonUtils.getBeanListData(body.getList(), new TypeToken<List<ProductBean>>() {
            });
            // An empty first page shows the no-data layout. A null later page leaves the rows
            // already shown as they are.
            if (list == null && page == 1) {
                loading.showEmpty();
                return;
            }
            if (list == null) {
                return;
            }
            // For example, page 1 with 10 products clears the list and adds 10, and page 2 with 10
            // more gives 20 rows.
            if (page == 1) {
                goodsList.clear();
            }
            goodsList.addAll(list);
            goodsAdapter.notifyDataSetChanged();
            // Passes whether any rows exist. After a page-1 result of 10 products it passes true.
            Tools.showLoading(loading, goodsList.size() > 0);
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        setRefreshComplete(refresh);
    }

    /**
     * Opens the screen with only a keyword extra, so type stays null and searchData uses
     * requestMoreGoods.
     */
    public static void searchByKeyword(Context context, String keyword) {
        Intent intent = new Intent(context, MoreGoodsActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    /**
     * Opens the screen filtered by a type id with no keyword extra, so searchData uses
     * requestProductByTypeId.
     */
    public static void searchByType(Context context, String id) {
        Intent intent = new Intent(context, MoreGoodsActivity.class);
        intent.putExtra("type", id);
        context.startActivity(intent);
    }
}
