/*
 * Binds the activity_list layout into four slots: the root at 0, the included view_recyclerview
 * binding at 1, the toolbar at 2 and the vg_nouse_coupon view at 3. The layout declares no
 * variables, so the only state is a dirty flag guarded by synchronized(this). Invalidation,
 * pending checks and execution each also act on the included binding. Instances are created by the
 * static factories, and bind accepts only a view tagged for activity_list.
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
import android.widget.TextView;

import com.galvalix.app.R;
import com.galvalix.app.ui.view.Toolbar;

public class CouponBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    /**
     * Mapped from id vg_nouse_coupon, not from a filter id.
     */
    public final TextView filterView;
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    /**
     * Included recycler binding, kept so invalidation and execution reach it too.
     */
    private final RecyclerViewBinding viewRecyclerview;

    public CouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // 4 is the slot count and must match the IncludedLayouts size and the highest id slot plus
        // one.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's layout tag lets setRootTag attach this binding in its place.
        this.rootLayout.setTag(null);
        this.viewRecyclerview = (RecyclerViewBinding) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.filterView = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The include tracks its own dirty state, so it is invalidated as well.
        this.viewRecyclerview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or its include makes the answer true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.viewRecyclerview.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the include runs, so an invalidate during execution is kept for the
            // next pass.
            this.dirtyFlags = 0;
        }
        this.viewRecyclerview.executePendingBindings();
    }

    public static CouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout inflated is activity_list; the cast requires DataBindingUtil to map that
        // layout to this class.
        return (CouponBinding) DataBindingUtil.inflate(inflater, R.layout.activity_list, root, attachToRoot, bindingComponent);
    }

    public static CouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_list, null, false), bindingComponent);
    }

    public static CouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than layout/activity_list_0, including null, throws.
        if ("layout/activity_list_0".equals(view.getTag())) {
            return new CouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (index 0) holds the view_recyclerview include, which fills slot 1.
        sIncludes.setIncludes(0, new String[]{"view_recyclerview"}, new int[]{1}, new int[]{R.layout.view_recyclerview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.vg_nouse_coupon, 3);
    }
}
