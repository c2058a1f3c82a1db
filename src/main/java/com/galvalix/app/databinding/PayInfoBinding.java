/*
 * Holds the item_pay_info layout's title, value and arrow views for callers to set. No data
 * variable exists, so executeBindings changes no view and only clears the pending flag, which
 * invalidateAll sets in the constructor along with a rebind request. bind checks the root's layout
 * tag before building an instance, and each inflate overload ends in DataBindingUtil.inflate or
 * bind.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;

public class PayInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title and value ids map to slots 1 and 2 and the arrow icon to slot 3, while the root
     * sits at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_value, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
    }

    public final ImageView arrowIcon;

    private long dirtyFlags = -1;
    /**
     * Private; the public fields cover the three child views.
     */
    private final RelativeLayout rootLayout;
    public final TextView titleView;
    public final TextView valueView;

    public PayInfoBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.arrowIcon = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The child views are found by id, so their tags are left as they are; only the root's tag
        // is cleared.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.valueView = (TextView) bindings[2];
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
        // Returns false for every id, because the layout has no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock pairs with invalidateAll, which writes the flag under
        // the same lock.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static PayInfoBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PayInfoBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PayInfoBinding) DataBindingUtil.inflate(inflater, R.layout.item_pay_info, root, attachToRoot,
                bindingComponent);
    }

    public static PayInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PayInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_pay_info, null, false), bindingComponent);
    }

    public static PayInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from other layouts carry different tags and are refused with a RuntimeException.
        if (!"layout/item_pay_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayInfoBinding(bindingComponent, view);
    }
}
