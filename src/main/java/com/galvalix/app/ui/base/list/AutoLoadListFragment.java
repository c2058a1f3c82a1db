/*
 * A paged list fragment that fetches pages from the observable a subclass supplies and appends
 * each page through getData. It requests the next page when scrolling nears the end of the list,
 * and pull-to-refresh restarts from page one. The methods share three fields: isLoading blocks
 * overlapping loads, hasMore stops paging after a short page, and currentPage is the page to
 * request next. The page number is not passed to getHttpObservable and is only available through
 * the protected currentPage field.
 */
package com.galvalix.app.ui.base.list;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.galvalix.app.R;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.module.reactive.RxHelper;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public abstract class AutoLoadListFragment<T, V extends ViewDataBinding> extends BaseListFastFragment<V> {

    public abstract void getData(List<T> on);

    protected boolean isLoading = false;
    protected boolean hasMore = true;

    protected int currentPage = 1;
    protected int pageSize = 15;
    private Subscription loadSubscription;

    @Override
    public void findViews(View view) {
        super.findViews(view);

        // The base class disables the swipe layout; paging lists turn it back on for
        // pull-to-refresh.
        swipeRefreshLayout.setEnabled(true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //滑动到底部状态判断
                LinearLayoutManager layoutManager = (LinearLayoutManager) AutoLoadListFragment.this.recyclerView.getLayoutManager();
                int curPos = layoutManager.findLastVisibleItemPosition();
                // Fires when the last visible item is within three of the end, e.g. with 15 items
                // a last visible index of 12 triggers (12 >= 12); dy > 0 limits it to downward
                // scrolls.
                if (curPos >= layoutManager.getItemCount() - 3
                        && dy > 0
                        && !isLoading && hasMore) { //排除掉向上滚动和正在刷新情况
                    Log.e("AutoLoadListFragment", "onScrolled 下拉刷新");
                    checkLoadMore();
                }

            }
        });


        setupRefresh();


        // The initial load goes straight to loadData for page 1, without clearing.
        loadData();
    }


    void setupRefresh() {
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#0ac176"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshTriggered();
            }
        });
    }

    /**
     * Unsubscribing drops an in-flight page so it cannot be appended after the reset, and
     * isLoading is cleared so checkLoadMore is not blocked by that abandoned request.
     */
    final void onRefreshTriggered(){
        Log.e("AutoLoadListFragment","下拉刷新");
        if (loadSubscription != null) {
            loadSubscription.unsubscribe(); // 正在加载的下一页作废，重新从第一页加载
        }
        isLoading = false;
        hasMore = true;
        currentPage = 1;
        checkLoadMore();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        RecyclerView.ItemDecoration divider = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.parseColor("#E4E4E4"))
                .margin(com.isunnyapp.helper.DensityUtil.dip2px(24.0F), com.isunnyapp.helper.DensityUtil.dip2px(24.0F))
                .sizeResId(R.dimen.list_divider)
                .showLastDivider()
                .build();

        return divider;
    }


    /**
     * 空闲且还有更多数据时加载下一页，第一页前先清空列表
     */
    synchronized void checkLoadMore() {
        Log.e("AutoLoadListFragment","checkLoadData 加载数据 " + currentPage);

        if (!isLoading && hasMore) {

            // Clearing before page 1 makes a refresh replace the list instead of appending to it.
            if (currentPage == 1) {
                clear();
            }
            loadData();
        }
    }

    /**
     * Hook run on a successful page-1 result, before its items reach getData.
     */
    protected void onFirstPageLoaded() {

    }

    public abstract Observable<ApiResult<List<T>>> getHttpObservable();

    @Override
    public void loadData() {
        Log.e("AutoLoadListFragment","加载数据 " + currentPage);
        if (stateView != null) {
            // The loading state is shown only while the list is empty, so later pages keep the
            // current items visible.
            if (adapter.getItemCount() == 0) {
                showLoading();
            }
        }
        // Set before subscribing; cleared only in onDataLoaded or onLoadError.
        isLoading = true;
        swipeRefreshLayout.setRefreshing(true);

        loadSubscription = getHttpObservable().compose(RxHelper.<ApiResult<List<T>>>io2ui())
                .compose(this.<ApiResult<List<T>>>bindToLifecycle())
                .subscribe(new Action1<ApiResult<List<T>>>() {
                    @Override
                    public void call(ApiResult<List<T>> listApiResult) {
                        onDataLoaded(listApiResult);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onLoadError(throwable);
                    }
                });

    }

    private void onDataLoaded(ApiResult<List<T>> listApiResult) {
        Log.e("AutoLoadListFragment","刷新 回调");

        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);

        if (listApiResult.isSuccess()) {

            if (currentPage == 1) {
                onFirstPageLoaded();
            }

            List<T> items = listApiResult.getData();
            // A page shorter than pageSize ends paging; e.g. with pageSize 15, 15 items advance
            // currentPage to the next page while 7 set hasMore false, and a full last page costs
            // one extra request that returns empty.
            if (items.size() < pageSize) {
                Log.e("AutoLoadListFragment","已加载完成");
                hasMore = false;
            } else {
                Log.e("AutoLoadListFragment","还没有加载完成");
                hasMore = true;
                currentPage++;
            }

            // An empty page is not handed to getData.
            if (items.size() > 0) {
                getData(items);
            }

        } else if (adapter.getItemCount() == 0) {
            // A failed result shows the error state only when nothing is listed; currentPage and
            // hasMore stay unchanged, so the next trigger asks for the same page again.
            showError();
        }
    }

    /**
     * As with a failed result, the page is not advanced, so a later scroll or refresh retries it.
     */
    private void onLoadError(Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        isLoading = false;
        if (adapter.getItemCount() == 0) {
            showError();
        }
    }

}
