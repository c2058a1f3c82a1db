/*
 * Adds a MultiStateView layer to fragments. findViews looks up the state view, the show methods
 * switch it between content, loading, empty and error, and the set methods replace the layout used
 * for one state. Every one of those methods checks stateView for null, so they do nothing when the
 * layout has no multiStateView id. loadData is left to subclasses.
 */
package com.galvalix.app.ui.base.list;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.galvalix.app.R;
import com.kennyc.view.MultiStateView;

public abstract class BaseLoadFragment<V extends ViewDataBinding> extends BaseFragment<V> implements FastAdapter.OnClickListener {

    protected MultiStateView stateView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * Subclasses that override this call super first, as BaseFastFragment does, so stateView is
     * set before their own setup uses it.
     */
    public void findViews(View view) {

        stateView = (MultiStateView) view.findViewById(R.id.multiStateView);

    }


    /**
     * AutoLoadListFragment implements this and calls it from findViews and from its paging checks.
     */
    public abstract void loadData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    public void showContent() {
        if (stateView != null) {
            stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    public void showLoading() {
        if (stateView != null) {
            stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
    }

    public void showEmpty() {
        if (stateView != null) {
            stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    /**
     * AutoLoadListFragment switches to this only when the adapter has no items.
     */
    public void showError() {
        if (stateView != null) {
            stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }


    /**
     * 设置状态加载中布局文件
     *
     * @param viewLayoutId 布局id
     */
    public void setLoadingView(int viewLayoutId) {
        // Called before findViews or without a state view, the custom layout is dropped with no
        // error.
        if (stateView != null) {
            stateView.setViewForState(viewLayoutId, MultiStateView.VIEW_STATE_LOADING);
        }
    }

    /**
     * 设置状态为空时的布局文件
     *
     * @param viewLayoutId 布局id
     */
    public void setEmptyView(int viewLayoutId) {
        if (stateView != null) {
            stateView.setViewForState(viewLayoutId, MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    /**
     * 设置加载错误时的布局文件
     *
     * @param viewLayoutId 布局id
     */
    public void setErrorView(int viewLayoutId) {
        if (stateView != null) {
            stateView.setViewForState(viewLayoutId, MultiStateView.VIEW_STATE_ERROR);
        }
    }


}
