/*
 * Wraps an inflated activity_complete_userinfo layout, exposing its root, toolbar, name and
 * ID-card edit fields and verify button as typed fields. mapBindings fills a five-slot array using
 * the id table built once in the static block, and the constructor casts each slot to its field.
 * With no layout variables, invalidating, checking and executing bindings only move a single dirty
 * flag between 1 and 0.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galvalix.app.R;
import com.galvalix.app.ui.view.Toolbar;

import net.soulwolf.widget.speedyselector.widget.SelectorTextView;

public class ActivityCompleteUserinfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Resource id to array slot; slot numbers must stay below the count of 5 passed to
     * mapBindings.
     */
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    public final EditText idCardEdit;
    public final EditText nameEdit;
    public final Toolbar toolbar;
    public final SelectorTextView verifyButton;
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        SparseIntArray idMap = new SparseIntArray();
        viewsWithIds = idMap;
        idMap.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.et_name, 2);
        viewsWithIds.put(R.id.et_idcard, 3);
        // Slot 4 is the verify button; the id name is used as it stands in the layout.
        viewsWithIds.put(R.id.btn_vertify, 4);
    }

    public ActivityCompleteUserinfoBinding(DataBindingComponent bindingcomponent, View view) {
        super(bindingcomponent, view, 0);
        mDirtyFlags = -1L;
        // Index 0 is the root, then toolbar, et_name, et_idcard and btn_vertify at 1 to 4.
        Object views[] = mapBindings(bindingcomponent, view, 5, includedLayouts, viewsWithIds);
        rootLayout = (LinearLayout) views[0];
        // Done after mapBindings because that call relies on the root tag to find the layout.
        rootLayout.setTag(null);
        verifyButton = (SelectorTextView) views[4];
        idCardEdit = (EditText) views[3];
        nameEdit = (EditText) views[2];
        toolbar = (Toolbar) views[1];
        setRootTag(view);
        // Must follow every field assignment, since it may schedule a pass that expects the views
        // in place.
        invalidateAll();
    }

    public static ActivityCompleteUserinfoBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCompleteUserinfoBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag, DataBindingComponent bindingcomponent) {
        // Uses the library's inflate, which attaches to the parent when the flag is true and
        // builds this binding from the layout's root tag.
        return (ActivityCompleteUserinfoBinding) DataBindingUtil.inflate(layoutinflater, R.layout.activity_complete_userinfo, viewgroup, flag, bindingcomponent);
    }

    public static ActivityCompleteUserinfoBinding inflate(LayoutInflater layoutinflater) {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCompleteUserinfoBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent) {
        return bind(layoutinflater.inflate(R.layout.activity_complete_userinfo, null, false), bindingcomponent);
    }

    public static ActivityCompleteUserinfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCompleteUserinfoBinding bind(View view, DataBindingComponent bindingcomponent) {
        // Guards against wrapping a view from another layout: only the root tag of this layout
        // passes, anything else throws.
        if ("layout/activity_complete_userinfo_0".equals(view.getTag())) {
            return new ActivityCompleteUserinfoBinding(bindingcomponent, view);
        } else {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; 1 is enough because there is only one thing to
            // rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
            // half-finished update is never seen.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: no variable of any id belongs to this layout.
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
