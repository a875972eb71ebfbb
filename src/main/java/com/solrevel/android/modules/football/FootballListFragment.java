/*
 * Shows one channel's football news as a pull-to-refresh list that asks for more pages near the
 * end. refresh and loadMore both go through loadList. loadList requests PAGE_SIZE items on an IO
 * thread, turns the raw newslist JSON into News objects on the main thread, and hands them to a
 * callback that replaces or appends the adapter rows. Errors and non-200 answers only stop the
 * refresh and load-more indicators.
 */
package com.solrevel.android.modules.football;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solrevel.android.api.ApiClient;
import com.solrevel.android.api.TXResponse;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.fragment.BaseFragment;
import com.solrevel.android.qtpz.utils.Toaster;
import com.solrevel.android.qtpz.utils.Tools;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FootballListFragment extends BaseFragment {
    @BindView(R.id.list_view)
    public XRecyclerView listView;

    /**
     * Items requested per page. loadMore also uses it to derive the next page number from the
     * adapter's item count.
     */
    private int PAGE_SIZE = 10;
    /**
     * Search word sent with each request. It is null for the first tab, so the word parameter is
     * omitted.
     */
    private String channel;
    private NewsAdapter adapter;

    /**
     * Sets the channel that every later loadList call sends.
     */
    public static FootballListFragment newInstance(String channel) {
        FootballListFragment fragment = new FootballListFragment();
        fragment.channel = channel;
        return fragment;
    }

    protected void initView(View contentView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.listView.setLayoutManager(layoutManager);
        this.listView.setRefreshProgressStyle(22);
        this.listView.setLoadingMoreProgressStyle(7);
        this.listView.setArrowImageView(R.drawable.iconfont_downgrey);
        this.listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        this.listView.getDefaultFootView().setLoadingHint("玩命加载中");
        this.listView.getDefaultFootView().setNoMoreHint("没有更多了");
        this.listView.setLimitNumberToCallLoadMore(2);
        this.adapter = new NewsAdapter();
        this.listView.setAdapter(this.adapter);
        // Pulling down reloads page 1; reaching the bottom asks for the next page.
        this.listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            public void onRefresh() {
                FootballListFragment.this.refresh();
            }

            public void onLoadMore() {
                FootballListFragment.this.loadMore();
            }
        });
    }

    protected void initData() {
        this.refresh();
    }

    /**
     * Always asks for page 1 and replaces all rows, so rows loaded from later pages are dropped.
     */
    private void refresh() {
        this.loadList(1, (list) -> {
            this.adapter.setData(list);
            this.listView.refreshComplete();
        });
    }

    /**
     * Example: 20 items gives (20+9)/10+1 = 3, and 15 items also gives 3, whose empty reply ends
     * paging. An empty list gives page 1.
     */
    private void loadMore() {
        // The API counts pages from 1; a short last page is followed by the next one, which is empty.
        this.loadList((this.adapter.getItemCount() + PAGE_SIZE - 1) / PAGE_SIZE + 1, (list) -> {
            if (list != null && list.size() > 0) {
                this.adapter.appendData(list);
                this.listView.loadMoreComplete();
                this.listView.refreshComplete();
            } else {
                // An empty page marks the list as finished, so load-more stops being offered.
                this.listView.setNoMore(true);
            }
        });
    }

    private void loadList(int page, DataCallback callback) {
        // The request runs on an IO thread and results arrive on the main thread, where the
        // callbacks can touch the views.
        ApiClient.api()
                .footballNews(PAGE_SIZE, page, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TXResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TXResponse response) {
                        if (response.code == 200) {
                            // newslist arrives as JSON text. Each element is turned back into a
                            // string and mapped to News by field name with Gson.
                            JSONArray array = JSONArray.parseArray(response.newslist);
                            List<News> list = new ArrayList<>();
                            Gson gson = Tools.getGson();
                            for (int i = 0; i < array.size(); i++) {
                                String s = array.getString(i);
                                News news = gson.fromJson(s, News.class);
                                list.add(news);
                            }
                            callback.callback(list);
                        } else {
                            // Shows the API's own message and stops both indicators, because the
                            // caller's callback is not run.
                            Toaster.show(response.msg);
                            listView.refreshComplete();
                            listView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure likewise only stops both indicators; the
                        // current rows stay.
                        ThrowableExtension.printStackTrace(e);
                        listView.refreshComplete();
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    public int getLayout() {
        return R.layout.fragment_list;
    }

    protected void initListener() {
    }

    /**
     * Receives a parsed page on the main thread. loadList calls it only for answers with code 200.
     */
    public interface DataCallback {
        void callback(List<News> list);
    }
}
