/*
 * Binds the wallet-transactions layout, which holds a toolbar and an included recycler-view layout
 * that has its own binding. Dirty state is tracked at two levels: invalidateAll marks this binding
 * and the child, and hasPendingBindings reports pending work in either. executeBindings clears its
 * own bit, then flushes the child's pending bindings. No variables are declared, so setVariable
 * refuses every id.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalix.app.R;
import com.galvalix.app.ui.view.Toolbar;

public class ActivityWalletTransactionsBinding extends ViewDataBinding {
    /**
     * Describes the included layout; it is built in the static block, which also fills
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    public final LinearLayout rootLayout;
    /**
     * Binding for the included view_recyclerview layout at slot 1, created by mapBindings.
     */
    private final RecyclerViewBinding recyclerviewBinding;
    public final Toolbar toolbar;

    public ActivityWalletTransactionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Three slots: the root at 0, the included binding at 1 and the toolbar at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerviewBinding = (RecyclerViewBinding) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Cascades so the included layout is also fully rebound.
        this.recyclerviewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bit is checked under the lock; the child is queried after the
            // lock is released.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.recyclerviewBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, so the included views are current
        // when this returns.
        this.recyclerviewBinding.executePendingBindings();
    }

    public static ActivityWalletTransactionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletTransactionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the layout is added to the given parent.
        return (ActivityWalletTransactionsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wallet_transactions, root, attachToRoot, bindingComponent);
    }

    public static ActivityWalletTransactionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletTransactionsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation, then the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_wallet_transactions, null, false), bindingComponent);
    }

    public static ActivityWalletTransactionsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletTransactionsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; otherwise a RuntimeException
        // reports the tag found.
        if ("layout/activity_wallet_transactions_0".equals(view.getTag())) {
            return new ActivityWalletTransactionsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Sized for three slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Inside the root at slot 0, the view tagged view_recyclerview is the included layout,
        // bound at slot 1 from the view_recyclerview resource.
        sIncludes.setIncludes(0, new String[]{"view_recyclerview"}, new int[]{1}, new int[]{R.layout.view_recyclerview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
}
