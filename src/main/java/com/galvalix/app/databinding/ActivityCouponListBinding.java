/*
 * Wraps an inflated activity_coupon_list layout made of a root, a toolbar and an included
 * view_recyclerview list. The include is declared at slot 1 and the toolbar id at slot 2, so
 * mapBindings returns three slots and the nested RecyclerViewBinding arrives as slot 1.
 * Invalidation, the pending check and the binding pass each cover this binding first and then the
 * nested one.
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

public class ActivityCouponListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    /**
     * Holds the binding of the included list layout and receives every call that this binding
     * forwards.
     */
    private final RecyclerViewBinding viewRecyclerview;
    private long mDirtyFlags;

    static {
        // Three slots in total, matching the count given to mapBindings below.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts = layouts;
        // The root in slot 0 includes one layout tagged view_recyclerview; its binding is built
        // from the view_recyclerview layout and stored in slot 1.
        layouts.setIncludes(0, new String[] {
            "view_recyclerview"
        }, new int[] {
            1
        }, new int[] {
            com.galvalix.app.R.layout.view_recyclerview
        });
        SparseIntArray idMap = new SparseIntArray();
        viewsWithIds = idMap;
        // The toolbar gets slot 2 because slot 1 belongs to the include.
        idMap.put(R.id.toolbar, 2);
    }

    public ActivityCouponListBinding(DataBindingComponent bindingcomponent, View view) {
        super(bindingcomponent, view, 0);
        mDirtyFlags = -1L;
        // Index 0 is the root, index 1 the nested binding, index 2 the toolbar.
        Object views[] = mapBindings(bindingcomponent, view, 3, includedLayouts, viewsWithIds);
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        // Cast to a binding, not a View, as slot 1 was registered as an include.
        viewRecyclerview = (RecyclerViewBinding) views[1];
        toolbar = (Toolbar) views[2];
        setRootTag(view);
        // Placed after viewRecyclerview is set, because invalidateAll forwards to it.
        invalidateAll();
    }

    public static ActivityCouponListBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponListBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag, DataBindingComponent bindingcomponent) {
        // The library's inflate attaches to the parent only when the flag is true.
        return (ActivityCouponListBinding) DataBindingUtil.inflate(layoutinflater, com.galvalix.app.R.layout.activity_coupon_list, viewgroup, flag, bindingcomponent);
    }

    public static ActivityCouponListBinding inflate(LayoutInflater layoutinflater) {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponListBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent) {
        return bind(layoutinflater.inflate(com.galvalix.app.R.layout.activity_coupon_list, null, false), bindingcomponent);
    }

    public static ActivityCouponListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponListBinding bind(View view, DataBindingComponent bindingcomponent) {
        // Only the root tag of this layout passes; any other view throws with its tag in the
        // message.
        if ("layout/activity_coupon_list_0".equals(view.getTag())) {
            return new ActivityCouponListBinding(bindingcomponent, view);
        } else {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Keeps the nested list in step: invalidating the screen also invalidates the list.
        viewRecyclerview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean flag;
        synchronized (this) {
            flag = mDirtyFlags != 0L;
        }
        // True when either this binding's flag is set or the nested binding still has work.
        if (flag || viewRecyclerview.hasPendingBindings()) {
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
        // Nothing is observed, so no field change reaches this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables here; the included layout runs its own bindings.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Zeroed before the nested binding's pass runs.
            mDirtyFlags = 0L;
        }
        viewRecyclerview.executePendingBindings();
    }
}
