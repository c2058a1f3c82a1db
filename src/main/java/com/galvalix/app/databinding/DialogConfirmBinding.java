/*
 * Wraps the confirm-dialog layout and exposes its title, message, cancel and confirm text views;
 * the RelativeLayout root is kept private. The constructor asks mapBindings for a five-slot array
 * and casts each slot into its field by the index assigned in the static map. No variables or
 * observable fields are bound, so the only state is a dirty-flag word that invalidateAll sets and
 * executeBindings clears. Callers obtain an instance through inflate or bind, and bind checks the
 * view tag first.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;

public class DialogConfirmBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers match the constructor's array reads. For example, btnSure's ID maps to slot
        // 4, so it is read from bindings[4], and 5 is passed as the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.txtMessage, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnSure, 4);
    }

    private long dirtyFlags = -1L;

    // views
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnSure;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final TextView txtTitle;

    public DialogConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[3];
        this.btnSure = (TextView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag has served its purpose once bind accepts the view, so it is
        // cleared here before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.txtMessage = (TextView) bindings[2];
        this.txtTitle = (TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty right away, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings uses to read and reset the flags.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has cleared the flag word.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, because the dialog layout has no variables to accept.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Consumes the pending flags; with no bound expressions, nothing is written to the
            // views.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogConfirmBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout params from the XML
        // are not applied until a parent is chosen.
        return bind(inflater.inflate(R.layout.dialog_confirm, null, false), bindingComponent);
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from dialog_confirm, including one with a null
        // tag, and puts the actual tag in the exception message.
        if (!"layout/dialog_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogConfirmBinding(bindingComponent, view);
    }
}
