/*
 * Wraps the finish-riding dialog layout, giving typed access to an image, an info text and an
 * acknowledge text, with a private LinearLayout root. mapBindings fills a four-slot array: slot 0
 * is the root, and slots 1 to 3 come from the view IDs registered in the static block. The binding
 * holds no variables, so its lifecycle is only a dirty flag: invalidateAll raises it and requests
 * a rebind, and executeBindings lowers it. The static inflate and bind methods all reach the
 * constructor through a tag-checked bind or through DataBindingUtil.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalix.app.R;

public class DialogFinishRidingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each put fixes the array index the constructor later casts. For example, tv_know maps to
        // 3 and is read as bindings[3]. Adding a view means adding an entry and raising the size
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_finish_bike, 1);
        sViewsWithIds.put(R.id.tv_info_finish, 2);
        sViewsWithIds.put(R.id.tv_know, 3);
    }

    /**
     * -1 sets every bit, so the binding counts as pending even before invalidateAll runs in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    // views
    @NonNull
    public final ImageView ivFinishBike;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvInfoFinish;
    @NonNull
    public final TextView tvKnow;

    public DialogFinishRidingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivFinishBike = (ImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after the tag check in bind, then setRootTag ties
        // this binding to the view.
        this.root.setTag(null);
        this.tvInfoFinish = (TextView) bindings[2];
        this.tvKnow = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit is enough, because there is only one thing to refresh and no
            // variables.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Stays true until executeBindings resets the flags to zero.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids belong to this layout, so the call never accepts a value.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags inside one synchronized block keeps a concurrent
            // invalidateAll from being overwritten; no view updates follow.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogFinishRidingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFinishRidingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogFinishRidingBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_finish_riding, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogFinishRidingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFinishRidingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent and attachToRoot false, then passes the inflated view to bind, which
        // performs the tag check.
        return bind(inflater.inflate(R.layout.dialog_finish_riding, null, false), bindingComponent);
    }

    @NonNull
    public static DialogFinishRidingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFinishRidingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the view did not come from dialog_finish_riding. For example, a view from
        // another layout or with no tag fails here before any cast is attempted.
        if (!"layout/dialog_finish_riding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFinishRidingBinding(bindingComponent, view);
    }
}
