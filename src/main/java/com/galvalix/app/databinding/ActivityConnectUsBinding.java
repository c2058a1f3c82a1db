/*
 * Wraps an inflated activity_connect_us layout, exposing its toolbar and the phone, email and web
 * rows as typed fields. The static table gives six views fixed slots, which together with the root
 * fill a seven-entry array from mapBindings. The phone and email rows expose both their container
 * and their text view, while the web row exposes only its container. There are no bound variables,
 * so binding passes just reset the dirty flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;
import com.galvalix.app.ui.view.Toolbar;

public class ActivityConnectUsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps six view ids to slots 1 to 6; slot 0 is always the root.
     */
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    public final TextView emailText;
    public final RelativeLayout emailLayout;
    public final TextView phoneText;
    public final RelativeLayout phoneLayout;
    public final Toolbar toolbar;
    public final RelativeLayout webLayout;
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        SparseIntArray idMap = new SparseIntArray();
        viewsWithIds = idMap;
        idMap.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.vg_phone, 2);
        viewsWithIds.put(R.id.tv_phone, 3);
        viewsWithIds.put(R.id.vg_email, 4);
        viewsWithIds.put(R.id.tv_email, 5);
        // The web row has a container slot but no text view registered, so no text field exists
        // for it.
        viewsWithIds.put(R.id.vg_web, 6);
    }

    public ActivityConnectUsBinding(DataBindingComponent bindingcomponent, View view) {
        super(bindingcomponent, view, 0);
        mDirtyFlags = -1L;
        // Seven slots: root 0, toolbar 1, phone row 2, phone text 3, email row 4, email text 5,
        // web row 6.
        Object views[] = mapBindings(bindingcomponent, view, 7, includedLayouts, viewsWithIds);
        rootLayout = (LinearLayout) views[0];
        // Clears the marker tag only after mapBindings has used it to recognise the root.
        rootLayout.setTag(null);
        emailText = (TextView) views[5];
        emailLayout = (RelativeLayout) views[4];
        phoneText = (TextView) views[3];
        phoneLayout = (RelativeLayout) views[2];
        toolbar = (Toolbar) views[1];
        webLayout = (RelativeLayout) views[6];
        // Attaches this binding to the root view so the library can later look it up from the view
        // alone.
        setRootTag(view);
        // Runs last so that any pass it triggers sees every field already assigned.
        invalidateAll();
    }

    public static ActivityConnectUsBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConnectUsBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag, DataBindingComponent bindingcomponent) {
        // Attaches to the parent only when the flag is true; the library chooses the binding class
        // from the root tag.
        return (ActivityConnectUsBinding) DataBindingUtil.inflate(layoutinflater, com.galvalix.app.R.layout.activity_connect_us, viewgroup, flag, bindingcomponent);
    }

    public static ActivityConnectUsBinding inflate(LayoutInflater layoutinflater) {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConnectUsBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent) {
        // Inflates without a parent and then checks the root tag through bind.
        return bind(layoutinflater.inflate(com.galvalix.app.R.layout.activity_connect_us, null, false), bindingcomponent);
    }

    public static ActivityConnectUsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConnectUsBinding bind(View view, DataBindingComponent bindingcomponent) {
        // Only a view tagged as this layout's root is accepted; any other tag, including none,
        // throws.
        if ("layout/activity_connect_us_0".equals(view.getTag())) {
            return new ActivityConnectUsBinding(bindingcomponent, view);
        } else {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit covers the whole layout because nothing else is bound.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means a pass is still owed; zero means executeBindings has run since
            // the last invalidation.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind: no observable fields were registered.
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
