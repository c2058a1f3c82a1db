/*
 * Binds the web-page layout and exposes its toolbar, progress view and web view as fields for the
 * caller. It has no variables: setVariable rejects every id and executeBindings only clears the
 * dirty bit set by invalidateAll. Instances come from the static inflate and bind factories, which
 * check the root's layout tag.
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
import com.galvalix.app.ui.view.MyProgressView;
import com.galvalix.app.ui.view.MyWebView;
import com.galvalix.app.ui.view.Toolbar;

public class ActivityWebBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot table for slots 1 to 3; the root at 0 is located by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    public final MyProgressView progress;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final MyWebView web;

    public ActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Four slots; the casts below must match the numbers in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.progress = (MyProgressView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root, found by tag, has its tag reset to null once mapped.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.web = (MyWebView) bindings[3];
        setRootTag(root);
        // Replaces -1 with bit 1 and schedules a pass that writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings runs.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so this returns false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because nothing is bound.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the layout is added to the given parent.
        return (ActivityWebBinding) DataBindingUtil.inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation, then the tag check.
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }

    public static ActivityWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout's marker; otherwise a RuntimeException reports the
        // tag.
        if ("layout/activity_web_0".equals(view.getTag())) {
            return new ActivityWebBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        // The progress view takes slot 2, between the toolbar and the web view, as the constructor
        // expects.
        sViewsWithIds.put(R.id.iv_progress, 2);
        sViewsWithIds.put(R.id.web, 3);
    }
}
