/*
 * Binds the user-info screen layout to a Session, writing the session's name and certification
 * state into the views. The static inflate and bind factories create the object, and the
 * constructor locates every view and schedules a full rebind. setSession stores the session, sets
 * dirty bit 1 and requests a rebind. executeBindings then takes and clears the dirty bits and
 * pushes derived values into the name and certification texts, the status icon and the certify
 * row. dirtyFlags is read and written only inside synchronized(this) blocks.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;
import com.galvalix.app.model.dto.Session;
import com.galvalix.app.ui.view.Toolbar;

public class ActivityUserInfoBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to their slots in the bindings array, filled by the static block at
     * class load.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the session changed and bit 2 means a full invalidate; executeBindings acts when
     * either is set, testing with mask 3.
     */
    private long dirtyFlags;
    public final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView certifiedText;
    private final ImageView statusIcon;
    public final Toolbar toolbar;
    public final TextView phoneText;
    public final RelativeLayout accountLayout;
    public final RelativeLayout avatorLayout;
    public final RelativeLayout userNameLayout;
    public final RelativeLayout certifyLayout;
    private Session session;

    public ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Builds a 10-slot array: slots 5 to 9 come from the id table, and the rest are found
        // through the layout's binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Views found by tag rather than by id have that tag reset to null once mapped; views at
        // id-mapped slots keep their tags.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.certifiedText = (TextView) bindings[3];
        this.certifiedText.setTag(null);
        this.statusIcon = (ImageView) bindings[4];
        this.statusIcon.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        this.phoneText = (TextView) bindings[8];
        this.accountLayout = (RelativeLayout) bindings[7];
        this.avatorLayout = (RelativeLayout) bindings[6];
        this.userNameLayout = (RelativeLayout) bindings[9];
        this.certifyLayout = (RelativeLayout) bindings[2];
        this.certifyLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with the full-invalidate bit, so the first pass writes every
        // bound view even when no session has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending session bit is dropped, but bit 2 alone still
            // passes the mask-3 check and triggers a full write.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted and routed to setSession; any other id returns false so
        // the caller knows this binding does not hold it.
        boolean z = true;
        switch (variableId) {
            case 7:
                setSession((Session) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * The field is stored before the dirty bit is set, so the requested rebind reads the new
     * value; the same id 7 goes to property listeners.
     */
    public void setSession(Session Session) {
        this.session = Session;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public Session getSession() {
        return this.session;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean shouldLogin = false;
        int iconVisible;
        String name;
        String is_certifiedVal;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Session session = this.session;
        // With neither the session bit nor the invalidate bit set, every local keeps its default
        // and no view is written below.
        if ((dirtyFlags & 3) != 0) {
            shouldLogin = false;
            // A null session leaves the name null and certified false, so the screen shows the
            // uncertified label, a visible icon and a clickable row.
            if (session != null) {
                name = session.getName();
                shouldLogin = session.isCertified();
            } else {
                name = null;
            }
            if ((dirtyFlags & 3) != 0) {
                if (shouldLogin) {
                    dirtyFlags |= 128;
                    dirtyFlags |= 32;
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 64;
                    dirtyFlags |= 16;
                    dirtyFlags |= 4;
                }
            }
            // certified users get the icon hidden and the row made non-clickable
            is_certifiedVal = shouldLogin ? "已认证" : "未认证";
            // 8 and 0 are View.GONE and View.VISIBLE.
            iconVisible = shouldLogin ? 8 : 0;
            // From here on the variable holds the row's clickable state, the opposite of the
            // certified state.
            shouldLogin = !shouldLogin;
        } else {
            iconVisible = 0;
            name = null;
            is_certifiedVal = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.certifiedText, is_certifiedVal);
            this.statusIcon.setVisibility(iconVisible);
            this.certifyLayout.setClickable(shouldLogin);
        }
    }

    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding registered for this layout.
        return (ActivityUserInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached root, whose tag must pass the check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_user_info, null, false), bindingComponent);
    }

    public static ActivityUserInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other view, including one
        // with a null tag, throws.
        if ("layout/activity_user_info_0".equals(view.getTag())) {
            return new ActivityUserInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // These slot numbers must match the indices the constructor casts, for example slot 5 is
        // read as the Toolbar.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.vg_avator, 6);
        sViewsWithIds.put(R.id.vg_account, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.vg_user_name, 9);
    }
}
