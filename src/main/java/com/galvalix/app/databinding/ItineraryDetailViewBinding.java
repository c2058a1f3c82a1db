/*
 * Binds the activity_itinerary_detail layout into five slots: the root at 0, an included
 * view_recyclerview_never_overscroll binding at 1, then the toolbar, tv_start_time and
 * btn_feedback at 2–4. No variables are declared, so the only state is a dirty flag under
 * synchronized(this). Invalidate, pending checks and execution all pass on to the included
 * binding. Instances come from the static inflate and bind factories, and bind requires the root's
 * layout tag.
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

public class ItineraryDetailViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is still owed; read and written only under the lock.
     */
    private long dirtyFlags;
    public final TextView btnFeedback;
    /**
     * Included recycler binding, driven along with this one.
     */
    private final RecyclerViewNeverOverscrollBinding recyclerviewBinding;
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView tvStartTime;

    public ItineraryDetailViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // 5 is the slot count: root, include and three ids. It must agree with the IncludedLayouts
        // size.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.recyclerviewBinding = (RecyclerViewNeverOverscrollBinding) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.tvStartTime = (TextView) bindings[3];
        this.btnFeedback = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The include has its own dirty state, so it is invalidated explicitly.
        this.recyclerviewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flag first, then the include; pending work in either gives true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.recyclerviewBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the include executes, so an invalidate arriving meanwhile schedules
            // another pass.
            this.dirtyFlags = 0;
        }
        this.recyclerviewBinding.executePendingBindings();
    }

    public static ItineraryDetailViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItineraryDetailViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItineraryDetailViewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_itinerary_detail, root, attachToRoot, bindingComponent);
    }

    public static ItineraryDetailViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItineraryDetailViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so root layout params from the XML are not applied.
        return bind(inflater.inflate(R.layout.activity_itinerary_detail, null, false), bindingComponent);
    }

    public static ItineraryDetailViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItineraryDetailViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_itinerary_detail_0 is accepted; anything else throws.
        if ("layout/activity_itinerary_detail_0".equals(view.getTag())) {
            return new ItineraryDetailViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (index 0) contains the include, which takes slot 1.
        sIncludes.setIncludes(0, new String[]{"view_recyclerview_never_overscroll"}, new int[]{1}, new int[]{R.layout.view_recyclerview_never_overscroll});
        sViewsWithIds = new SparseIntArray();
        // Slots here must match the constructor casts: toolbar at 2, tv_start_time at 3,
        // btn_feedback at 4.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_start_time, 3);
        sViewsWithIds.put(R.id.btn_feedback, 4);
    }
}
