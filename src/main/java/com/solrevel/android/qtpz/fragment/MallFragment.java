/*
 * Builds the home tab. initView starts the header and puts a FootballFragment into its frame.
 * initData connects a horizontal brand list and a goods grid to their lists, then requests home
 * data with code 1, and dataBack replaces both lists from the answer. The search box opens goods
 * matching the typed keyword, and the more-brands label opens the brand list. The header's marquee
 * follows this tab's visibility through onResume, onPause and onHiddenChanged.
 */
package com.solrevel.android.qtpz.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrevel.android.modules.football.FootballFragment;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.activity.MoreBrandActivity;
import com.solrevel.android.qtpz.activity.MoreGoodsActivity;
import com.solrevel.android.qtpz.adapter.RecommendGoodsAdapter;
import com.solrevel.android.qtpz.bean.MerchantBean;
import com.solrevel.android.qtpz.bean.ProductBean;
import com.solrevel.android.qtpz.fragment.mall.MallHeaderView;
import com.solrevel.android.qtpz.net.HttpCent;
import com.solrevel.android.qtpz.utils.BoardUtil;
import com.solrevel.android.qtpz.utils.MyGsonUtils;
import com.solrevel.android.qtpz.utils.MyTextUtils;
import com.solrevel.android.qtpz.utils.SkipUtils;
import com.solrevel.android.qtpz.viewholder.RecommendBrandViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the search box, MallHeaderView (banner, headlines, hot categories), the recommended brands
 * and goods of requestHomeData, and the football news as a child FootballFragment.
 */
public class MallFragment extends BaseFragment {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.header_view)
    MallHeaderView headerView;
    @BindView(R.id.rv_brand)
    RecyclerView rvBrand;
    @BindView(R.id.gv_goods)
    GridView gvGoods;

    private List<MerchantBean> brandList;
    private List<ProductBean> goodsList;
    private RecyclerView.Adapter<RecommendBrandViewHolder> brandAdapter;
    private RecommendGoodsAdapter goodsAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void initView(View rootView) {
        // refresh fills the header anew; it runs once, here.
        headerView.init().refresh();
        // Horizontal and not reversed, so brands scroll sideways in the order the server sends
        // them.
        rvBrand.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // replace clears whatever fragment is already in fl_football, so a recreated view does not
        // stack two FootballFragments. Allowing state loss lets the commit go through even after
        // state was saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_football, FootballFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
        brandList = new ArrayList<>();
        // The adapter reads brandList by reference, so dataBack only has to refill the list and
        // notify.
        brandAdapter = new RecyclerView.Adapter<RecommendBrandViewHolder>() {
            @Override
            public RecommendBrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecommendBrandViewHolder(LayoutInflater.from(parent.getContext()), parent);
            }

            @Override
            public void onBindViewHolder(RecommendBrandViewHolder holder, int position) {
                holder.bindData(getContext(), brandList.get(position));
            }

            @Override
            public int getItemCount() {
                return brandList.size();
            }
        };
        rvBrand.setAdapter(brandAdapter);
        goodsList = new ArrayList<>();
        goodsAdapter = new RecommendGoodsAdapter(getContext(), goodsList);
        gvGoods.setAdapter(goodsAdapter);
        // Request code 1 identifies this answer in dataBack.
        HttpCent.getInstance(getContext()).requestHomeData("", this, 1);
    }

    @Override
    protected void initListener() {
        // Only the keyboard's search action acts. Returning false leaves the action unconsumed, so
        // the editor's default handling still runs.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BoardUtil.closeBoard(editSearch);
                MoreGoodsActivity.searchByKeyword(getContext(), MyTextUtils.getValueByEditText(editSearch));
            }
            return false;
        });
    }

    @OnClick(R.id.tv_more_brand)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_brand://更多品牌
                SkipUtils.getInstance(getContext()).startNewActivity(MoreBrandActivity.class);
                break;
        }
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        if (type == 1) {
            // merchantList and productList are each optional; a missing one leaves its list empty
            // after the clear.
            HomeData homeData = MyGsonUtils.getBeanByJson(data, HomeData.class);
            brandList.clear();
            if (homeData.merchantList != null) {
                brandList.addAll(homeData.merchantList);
            }
            brandAdapter.notifyDataSetChanged();
            goodsList.clear();
            if (homeData.productList != null) {
                goodsList.addAll(homeData.productList);
            }
            goodsAdapter.notifyDataSetChanged();
        }
    }

    // The headline marquee flips only while this tab is on screen: MainActivity switches tabs by
    // hide/show, which calls onHiddenChanged instead of onPause/onResume.
    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires while this tab is hidden behind another, so the check keeps the
        // marquee stopped then.
        if (!isHidden()) headerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        headerView.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) headerView.onPause();
        else headerView.onResume();
    }

    /**
     * Answer of requestHomeData: the recommended merchants and goods.
     */
    static class HomeData {
        List<MerchantBean> merchantList;
        List<ProductBean> productList;
    }
}
