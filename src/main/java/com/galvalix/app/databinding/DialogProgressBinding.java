/*
 * Wraps the progress-dialog layout, exposing a title, a body container, a progress bar and a
 * message, with a private LinearLayout root. The progress bar is found by the platform ID
 * android.R.id.progress rather than an app ID. mapBindings fills a five-slot array, and the
 * constructor casts slots 0 to 4 into the fields. With no variables, the binding only tracks a
 * dirty flag that invalidateAll sets and executeBindings clears, and bind guards construction with
 * a layout-tag check.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalix.app.R;

public class DialogProgressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow insertion order here: title 1, body 2, progress bar 3, message 4. Slot 0
        // stays for the root, which is why the constructor asks for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.body, 2);
        // Registered under the platform ID, so the layout's progress bar must use
        // android:id/progress to be found.
        sViewsWithIds.put(android.R.id.progress, 3);
        sViewsWithIds.put(R.id.message, 4);
    }

    /**
     * Begins as all ones, so the binding reports pending work before the first invalidateAll.
     */
    private long dirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout body;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView message;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView title;

    public DialogProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.body = (LinearLayout) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // The root's tag is cleared after bind has verified it, and setRootTag then records this
        // binding on the view.
        this.root.setTag(null);
        this.message = (TextView) bindings[4];
        this.progressBar = (ProgressBar) bindings[3];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to mark the whole binding stale, since nothing else is tracked.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable in this layout can be set, so the result is always false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clears the flags atomically with respect to invalidateAll; there are no bound values
            // to write.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogProgressBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_progress, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then relies on bind to check that the view
        // really is dialog_progress.
        return bind(inflater.inflate(R.layout.dialog_progress, null, false), bindingComponent);
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails fast when the tag is anything other than this layout's, so the casts in the
        // constructor never see a foreign view.
        if (!"layout/dialog_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProgressBinding(bindingComponent, view);
    }
}
