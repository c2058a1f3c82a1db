/*
 * Wraps an inflated view_retry layout that registers no ids, so the binding holds only its
 * RelativeLayout root, privately. mapBindings returns a single-slot array and the constructor
 * takes slot 0. With no variables and nothing public, its methods only track and clear whether a
 * pass is pending.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalix.app.R;

public class RetryViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Private, so callers reach the view through the binding's root view.
     */
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        // A null id table means no child view is looked up; only the root is mapped.
        viewsWithIds = null;
    }

    public RetryViewBinding(DataBindingComponent bindingcomponent, View view) {
        super(bindingcomponent, view, 0);
        mDirtyFlags = -1L;
        // The count of 1 leaves room for the root alone, at index 0.
        rootLayout = (RelativeLayout) mapBindings(bindingcomponent, view, 1, includedLayouts, viewsWithIds)[0];
        // Cleared after mapBindings has used the root tag to recognise the layout.
        rootLayout.setTag(null);
        setRootTag(view);
        // Runs after the root field is set, replacing the initial -1 flag with 1.
        invalidateAll();
    }

    public static RetryViewBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    public static RetryViewBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag, DataBindingComponent bindingcomponent) {
        // Attaches to the parent only when the flag is true.
        return (RetryViewBinding) DataBindingUtil.inflate(layoutinflater, com.galvalix.app.R.layout.view_retry, viewgroup, flag, bindingcomponent);
    }

    public static RetryViewBinding inflate(LayoutInflater layoutinflater) {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    public static RetryViewBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent) {
        return bind(layoutinflater.inflate(com.galvalix.app.R.layout.view_retry, null, false), bindingcomponent);
    }

    public static RetryViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RetryViewBinding bind(View view, DataBindingComponent bindingcomponent) {
        // Throws for any view not tagged as this layout's root, showing its tag in the message.
        if ("layout/view_retry_0".equals(view.getTag())) {
            return new RetryViewBinding(bindingcomponent, view);
        } else {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices since nothing is bound.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings zeroes the flag.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected; the layout declares no variables.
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
            mDirtyFlags = 0L;
        }
    }
}
