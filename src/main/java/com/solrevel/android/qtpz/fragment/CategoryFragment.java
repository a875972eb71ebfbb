/*
 * Shows the product categories in a grid. initData builds an empty list and its adapter.
 * initListener starts a refresh at once, and onRefresh requests the list with request code 1.
 * dataBack replaces the list contents, redraws the grid and switches the loading layout between
 * content and empty. finishBack ends the refresh animation, and tapping a cell opens that type's
 * goods.
 */
package com.solrevel.android.qtpz.fragment;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.adapter.BeanListAdapter;
import com.solrevel.android.qtpz.activity.MoreGoodsActivity;
import com.solrevel.android.qtpz.net.HttpCent;
import com.solrevel.android.qtpz.utils.ImageUtils;
import com.solrevel.android.qtpz.utils.MyGsonUtils;
import com.solrevel.android.qtpz.utils.Tools;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类: the product types of requestProductTypeList; a type opens its goods in MoreGoodsActivity.
 */
public class CategoryFragment extends BaseFragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.gv_data)
    GridView gvData;

    private List<TypeBean> typeList;
    private BaseAdapter typeAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initView(View rootView) {
        // Sets the empty-state view that dataBack may switch to when no types come back.
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    protected void initData() {
        typeList = new ArrayList<>();
        // Each row is its own holder: createHolder returns the row unchanged, and bind finds the
        // image and name views by id every time.
        typeAdapter = new BeanListAdapter<TypeBean, View>(getContext(), typeList, R.layout.adapter_category_layout) {
            @Override
            protected View createHolder(View row) {
                return row;
            }

            @Override
            protected void bind(View row, TypeBean bean, View same) {
                ImageUtils.getInstance().loadDefault(bean.icon, (ImageView) row.findViewById(R.id.img_type));
                ((TextView) row.findViewById(R.id.tv_type_name)).setText(bean.name);
            }
        };
        gvData.setAdapter(typeAdapter);
    }

    @Override
    protected void initListener() {
        // The first load takes the same refresh path as a pull-down, with a delay of 0 ms.
        refresh.autoRefresh(0);
        setOnRefreshListener(refresh);
        // The type list comes whole, so there is nothing to load more.
        refresh.setEnableLoadMore(false);
        gvData.setOnItemClickListener((parent, view, position, id) ->
                MoreGoodsActivity.searchByType(getContext(), typeList.get(position).id));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        HttpCent.getInstance(getContext()).requestProductTypeList(this, 1);
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        // Only request code 1 is handled, matching the code onRefresh sends.
        if (type == 1) {
            List<TypeBean> list = MyGsonUtils.getBeanListData(data, new TypeToken<List<TypeBean>>() {
            });
            // The list is refilled in place because it is the same object given to the adapter; a
            // null parse result leaves it empty.
            typeList.clear();
            if (list != null) {
                typeList.addAll(list);
            }
            typeAdapter.notifyDataSetChanged();
            // The content shows only when at least one type came back; for example, 0 types give
            // false.
            Tools.showLoading(loading, typeList.size() > 0);
        }
    }

    @Override
    public void finishBack() {
        // super first dismisses the request's loading dialog, then the refresh and load-more
        // animations stop.
        super.finishBack();
        setRefreshComplete(refresh);
    }

    /**
     * A product type: {"id":"1","name":"手机数码","icon":"..."}.
     */
    static class TypeBean {
        String id;
        String name;
        String icon;
    }
}
