/*
 * Wraps an inflated activity_binding_success layout so callers can reach its toolbar, two text
 * views and finish button as typed fields instead of looking them up. A static id table tells
 * mapBindings which slot of a five-entry array each view goes to, and the constructor casts those
 * slots into the fields. The layout declares no variables, so a binding pass only clears the
 * pending flag.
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

import net.soulwolf.widget.speedyselector.widget.SelectorTextView;

public class ActivityBindingSuccessBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view resource id to its slot in the mapBindings array; slot 0 is kept for the
     * root, so the ids here use 1 to 4.
     */
    private static final SparseIntArray viewsWithIds;
    public final SelectorTextView finishButton;
    public final TextView messageText;
    public final Toolbar toolbar;
    public final TextView usernameText;
    private final LinearLayout rootLayout;
    /**
     * Nonzero while a binding pass is pending; every method that touches it holds the instance
     * lock.
     */
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        SparseIntArray idMap = new SparseIntArray();
        viewsWithIds = idMap;
        idMap.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.tv_username, 2);
        viewsWithIds.put(R.id.tv_message, 3);
        viewsWithIds.put(R.id.btn_finish, 4);
    }

    public ActivityBindingSuccessBinding(DataBindingComponent bindingcomponent, View view) {
        super(bindingcomponent, view, 0);
        mDirtyFlags = -1L;
        // Returns five entries, root at index 0 plus one per registered id, so views[4] is
        // btn_finish and views[2] is tv_username whatever order the fields are assigned in.
        Object views[] = mapBindings(bindingcomponent, view, 5, includedLayouts, viewsWithIds);
        finishButton = (SelectorTextView) views[4];
        rootLayout = (LinearLayout) views[0];
        // The root's layout tag has already been read by mapBindings, so it can be cleared here.
        rootLayout.setTag(null);
        toolbar = (Toolbar) views[1];
        messageText = (TextView) views[3];
        usernameText = (TextView) views[2];
        setRootTag(view);
        // Replaces the -1 set above with 1 and asks the library to schedule a pass.
        invalidateAll();
    }

    public static ActivityBindingSuccessBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindingSuccessBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag, DataBindingComponent bindingcomponent) {
        return (ActivityBindingSuccessBinding) DataBindingUtil.inflate(layoutinflater, R.layout.activity_binding_success, viewgroup, flag, bindingcomponent);
    }

    public static ActivityBindingSuccessBinding inflate(LayoutInflater layoutinflater) {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindingSuccessBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent) {
        // Inflates with no parent, then passes through bind so the root tag check still runs.
        return bind(layoutinflater.inflate(R.layout.activity_binding_success, null, false), bindingcomponent);
    }

    public static ActivityBindingSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindingSuccessBinding bind(View view, DataBindingComponent bindingcomponent) {
        // A null or foreign tag fails this test and throws; the message appends the actual tag,
        // printing "null" when none is set.
        if ("layout/activity_binding_success_0".equals(view.getTag())) {
            return new ActivityBindingSuccessBinding(bindingcomponent, view);
        } else {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no field change can trigger a
        // rebind.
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
