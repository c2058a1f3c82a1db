/*
 * Holds references to the item_credit layout's title, credit time and score views so callers can
 * fill them in. No variables are bound, so executeBindings only clears the pending flag and never
 * writes to a view. The static inflate methods create the view hierarchy, and bind checks that a
 * view's root tag names this layout before wrapping it.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;

public class CreditItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title, credit time and score ids map to slots 1 to 3, and the root fills slot 0, which
     * makes four slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_credit_time, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
    }

    public final TextView creditTimeView;
    public final TextView scoreView;

    /**
     * Starts with every bit set; invalidateAll then sets the single bit 0x1, the only flag this
     * class uses.
     */
    private long dirtyFlags = -1;
    public final TextView titleView;
    /**
     * Private, unlike the child views; callers reach the root through the base class's getRoot.
     */
    private final RelativeLayout rootLayout;

    public CreditItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once checked, so that setRootTag can attach this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.creditTimeView = (TextView) bindings[2];
        this.scoreView = (TextView) bindings[3];
        this.titleView = (TextView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is reported as unsupported.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag turns hasPendingBindings false; there are no expressions to evaluate.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static CreditItemBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CreditItemBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CreditItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_credit, root, attachToRoot,
                bindingComponent);
    }

    public static CreditItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CreditItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_credit, null, false), bindingComponent);
    }

    public static CreditItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CreditItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from a different layout carries another tag and is refused with a
        // RuntimeException.
        if (!"layout/item_credit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditItemBinding(bindingComponent, view);
    }
}
