/*
 * Wraps an inflated view_recyclerview layout whose root is a SwipeRefreshLayout holding a
 * MultiStateView and a RecyclerView. The two coupon bindings include it and reach it as a nested
 * binding, calling its invalidateAll, hasPendingBindings and executePendingBindings whenever they
 * handle their own. It has no variables, so its own pass only clears its dirty flag.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalix.app.R;
import com.kennyc.view.MultiStateView;

public class RecyclerViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    public final MultiStateView multiStateView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private long mDirtyFlags;

    static {
        // No include here: every view comes straight from the id table.
        includedLayouts = null;
        SparseIntArray idMap = new SparseIntArray();
        viewsWithIds = idMap;
        // The MultiStateView gets slot 1 and the RecyclerView slot 2; the root needs no id.
        idMap.put(R.id.multiStateView, 1);
        viewsWithIds.put(R.id.recyclerview, 2);
    }

    public RecyclerViewBinding(DataBindingComponent bindingcomponent, View view) {
        super(bindingcomponent, view, 0);
        mDirtyFlags = -1L;
        // Three slots: SwipeRefreshLayout root 0, MultiStateView 1, RecyclerView 2.
        Object views[] = mapBindings(bindingcomponent, view, 3, includedLayouts, viewsWithIds);
        multiStateView = (MultiStateView) views[1];
        recyclerView = (RecyclerView) views[2];
        swipeRefreshLayout = (SwipeRefreshLayout) views[0];
        // The root is the refresh layout, so its marker tag is cleared once mapBindings has read
        // it.
        swipeRefreshLayout.setTag(null);
        setRootTag(view);
        // Called after all fields are set; an including binding also calls this again through its
        // own invalidateAll.
        invalidateAll();
    }

    public static RecyclerViewBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerViewBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag, DataBindingComponent bindingcomponent) {
        // Attaches to the parent only when the flag is true.
        return (RecyclerViewBinding) DataBindingUtil.inflate(layoutinflater, com.galvalix.app.R.layout.view_recyclerview, viewgroup, flag, bindingcomponent);
    }

    public static RecyclerViewBinding inflate(LayoutInflater layoutinflater) {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerViewBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent) {
        return bind(layoutinflater.inflate(com.galvalix.app.R.layout.view_recyclerview, null, false), bindingcomponent);
    }

    public static RecyclerViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerViewBinding bind(View view, DataBindingComponent bindingcomponent) {
        // Accepts only a root tagged for this layout, so an included copy of it passes as well;
        // any other tag throws.
        if ("layout/view_recyclerview_0".equals(view.getTag())) {
            return new RecyclerViewBinding(bindingcomponent, view);
        } else {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit covers the layout, since nothing is bound.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read by the including bindings too, so their pending check also sees this flag.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id; there are no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Cleared when a parent binding calls executePendingBindings on this one.
            mDirtyFlags = 0L;
        }
    }
}
