/*
 * A RecyclerView fragment base that builds the list from overridable factories for the layout
 * manager, adapter and optional divider. It keeps the multi-state view in step with whether the
 * adapter holds items. findViews creates the adapter and the observer; onViewCreated registers
 * that observer and onDestroyView unregisters it, so findViews must run first, which
 * BaseFragment.onCreateView ensures.
 */
package com.galvalix.app.ui.base.list;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvalix.app.R;

public abstract class BaseFastFragment<V extends ViewDataBinding> extends BaseLoadFragment<V> {
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView.AdapterDataObserver adapterDataObserver;
    protected RecyclerView.ItemDecoration itemDecoration;

    protected com.mikepenz.fastadapter.AbstractAdapter adapter;

    protected SwipeRefreshLayout swipeRefreshLayout;


    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public abstract com.mikepenz.fastadapter.AbstractAdapter getAdapter();

    @Override
    public void findViews(View view) {
        super.findViews(view);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        // Off by default; AutoLoadListFragment enables it for pull-to-refresh.
        swipeRefreshLayout.setEnabled(false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        layoutManager = getLayoutManager();
        recyclerView.setLayoutManager(layoutManager);

        // The observer below reads this field, so it must hold the same adapter the RecyclerView
        // is given.
        adapter = getAdapter();

        recyclerView.setAdapter(adapter);

        itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        // Only changed, inserted and removed notifications are handled; moves and in-place item
        // changes leave the state view as it is.
        adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshEmptyState();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                refreshEmptyState();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                refreshEmptyState();
            }

            // Any item shows content and zero shows the empty state; without a state view nothing
            // happens.
            private void refreshEmptyState() {
                if (stateView != null) {
                    if (adapter.getItemCount() > 0) {
                        showContent();
                    } else {
                        showEmpty();
                    }
                }
            }
        };
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onCreateView runs findViews only once because it caches rootView, while this and
        // onDestroyView run for every view creation, which keeps registration and unregistration
        // balanced.
        adapter.registerAdapterDataObserver(adapterDataObserver);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        adapter.unregisterAdapterDataObserver(adapterDataObserver);
    }



}
