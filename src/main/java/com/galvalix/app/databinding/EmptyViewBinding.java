/*
 * Wraps the view_empty layout, whose root is a single TextView exposed as rootView so callers can
 * set its text. There are no variables or expressions, so the dirty flag only tracks whether a
 * binding pass is pending, and executeBindings just clears it. The inflate methods create the
 * layout, and bind accepts only a view tagged for it.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalix.app.R;

public class EmptyViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root is the only view held, in slot 0 of a one-slot array.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Set to 0x1 by invalidateAll and back to zero by executeBindings; hasPendingBindings reports
     * whether it is nonzero.
     */
    private long dirtyFlags = -1;
    public final TextView rootView;

    public EmptyViewBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.rootView = (TextView) bindings[0];
        // Clearing the layout tag lets setRootTag store the binding itself on the view.
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because this layout declares no variables.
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
            this.dirtyFlags = 0;
        }
    }

    public static EmptyViewBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyViewBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EmptyViewBinding) DataBindingUtil.inflate(inflater, R.layout.view_empty, root, attachToRoot,
                bindingComponent);
    }

    public static EmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passing a null parent means the inflated TextView gets no parent layout params until it
        // is added somewhere.
        return bind(inflater.inflate(R.layout.view_empty, null, false), bindingComponent);
    }

    public static EmptyViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag does not name view_empty is rejected with a RuntimeException.
        if (!"layout/view_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyViewBinding(bindingComponent, view);
    }
}
