/*
 * Holds the item_itinerary_info layout's start time, cost and result text views, which callers
 * fill directly because no data variable is bound. executeBindings only resets the dirty flag that
 * the constructor's invalidateAll sets, so hasPendingBindings is true from construction until the
 * first pass. The static inflate and bind methods create instances, and bind first verifies that
 * the root tag names this layout.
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

public class ItineraryInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The start time, cost and result ids take slots 1, 2 and 3, and slot 0 is the root, which
     * matches the size of four passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_start_time, 1);
        sViewsWithIds.put(R.id.tv_cost, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
    }

    public final TextView costView;
    public final TextView resultView;

    private long dirtyFlags = -1;
    public final TextView startTimeView;
    /**
     * Kept private; only the three text views are public.
     */
    private final RelativeLayout rootLayout;

    public ItineraryInfoBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // After this clear, setRootTag stores the binding on the root so it can later be fetched
        // from the view.
        this.rootLayout.setTag(null);
        this.costView = (TextView) bindings[2];
        this.resultView = (TextView) bindings[3];
        this.startTimeView = (TextView) bindings[1];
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
        // This layout has no variables, so false is returned for any id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so data changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag under the lock marks the pending pass as done.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItineraryInfoBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItineraryInfoBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItineraryInfoBinding) DataBindingUtil.inflate(inflater, R.layout.item_itinerary_info, root, attachToRoot,
                bindingComponent);
    }

    public static ItineraryInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItineraryInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_itinerary_info, null, false), bindingComponent);
    }

    public static ItineraryInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItineraryInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from item_itinerary_info fails this check with a RuntimeException.
        if (!"layout/item_itinerary_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItineraryInfoBinding(bindingComponent, view);
    }
}
