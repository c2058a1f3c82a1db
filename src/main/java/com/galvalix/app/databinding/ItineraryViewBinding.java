/*
 * Binds the activity_itinerary layout into three slots: the root LinearLayout at 0, an included
 * view_recyclerview binding at 1 and the toolbar at 2. No variables are declared, so the dirty
 * flag, guarded by synchronized(this), is the only state. Invalidation, pending checks and
 * execution are each passed on to the included binding. Callers obtain instances through the
 * static inflate and bind factories, which require the layout's root tag.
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

public class ItineraryViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is owed; it is only touched under the lock.
     */
    private long dirtyFlags;
    /**
     * Included recycler binding, kept so it is invalidated and executed with this one.
     */
    private final RecyclerViewBinding recyclerviewBinding;
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;

    public ItineraryViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // 3 slots: root, include and toolbar. The count must equal the IncludedLayouts size.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then attaches this binding to the root
        // view.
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
        // The include tracks its own dirty state, so it must be invalidated as well.
        this.recyclerviewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here or in the include makes the result true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.recyclerviewBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the include runs, so a concurrent invalidate triggers another pass
            // instead of being lost.
            this.dirtyFlags = 0;
        }
        this.recyclerviewBinding.executePendingBindings();
    }

    public static ItineraryViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItineraryViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItineraryViewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_itinerary, root, attachToRoot, bindingComponent);
    }

    public static ItineraryViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItineraryViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the XML root's layout params are not applied.
        return bind(inflater.inflate(R.layout.activity_itinerary, null, false), bindingComponent);
    }

    public static ItineraryViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItineraryViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than layout/activity_itinerary_0, including null, throws.
        if ("layout/activity_itinerary_0".equals(view.getTag())) {
            return new ItineraryViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The view_recyclerview include sits in the root (index 0) and fills slot 1.
        sIncludes.setIncludes(0, new String[]{"view_recyclerview"}, new int[]{1}, new int[]{R.layout.view_recyclerview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
}
