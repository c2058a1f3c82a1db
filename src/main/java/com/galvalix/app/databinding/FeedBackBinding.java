/*
 * Binds the activity_feedback layout into 11 slots: the root KeyboardListenRelativeLayout at 0 and
 * ten id'd views at 1–10, each cast into a public field. Unlike the list screens, it has no
 * included layout, so invalidate, pending checks and execution touch only this binding's own dirty
 * flag, guarded by synchronized(this). No variables are declared, so executeBindings does nothing
 * but clear that flag. The static inflate and bind factories are the way in, and bind checks the
 * root's layout tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvalix.app.R;
import com.galvalix.app.ui.view.Toolbar;
import com.galvalix.app.ui.view.KeyboardListenRelativeLayout;

public class FeedBackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty state: nonzero means a rebind is owed. It is only touched under synchronized(this).
     */
    private long dirtyFlags;
    public final EditText bikeNoEdit;
    public final EditText descriptionEdit;
    /**
     * The root view itself, held in slot 0; it has no entry in the id table.
     */
    public final KeyboardListenRelativeLayout keyboardLayout;
    public final ImageView photoImage;
    public final Spinner problemSpinner;
    public final ScrollView scrollView;
    public final RelativeLayout servicePhoneLayout;
    public final TextView servicePhoneText;
    public final TextView submitButton;
    public final Toolbar toolbar;
    public final TextView wordCountText;

    public FeedBackBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // 11 slots are the root plus ten ids, so the highest id slot is 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.keyboardLayout = (KeyboardListenRelativeLayout) bindings[0];
        // The layout tag is cleared from the root, and setRootTag below attaches this binding
        // there.
        this.keyboardLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.scrollView = (ScrollView) bindings[2];
        this.servicePhoneLayout = (RelativeLayout) bindings[3];
        this.servicePhoneText = (TextView) bindings[4];
        this.bikeNoEdit = (EditText) bindings[5];
        this.problemSpinner = (Spinner) bindings[6];
        this.descriptionEdit = (EditText) bindings[7];
        this.wordCountText = (TextView) bindings[8];
        this.photoImage = (ImageView) bindings[9];
        this.submitButton = (TextView) bindings[10];
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock to pair with the clear in executeBindings.
            this.dirtyFlags = 1;
        }
        // Schedules executePendingBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With no include, the answer comes only from the own flag.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole of the work, since no view takes bound values.
            this.dirtyFlags = 0;
        }
    }

    public static FeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_feedback and returns the binding for its root, cast to
        // this class.
        return (FeedBackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    public static FeedBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FeedBackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the XML root's layout params stay unapplied until it is
        // added to one.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }

    public static FeedBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FeedBackBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged other than layout/activity_feedback_0, null included, throws.
        if ("layout/activity_feedback_0".equals(view.getTag())) {
            return new FeedBackBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Null because this layout includes no other layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot table; each slot must match its constructor cast, for example et_bike_no at 5
        // becomes bikeNoEdit and sp_problem at 6 becomes problemSpinner.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.vg_service_phone, 3);
        sViewsWithIds.put(R.id.tv_service_phone, 4);
        sViewsWithIds.put(R.id.et_bike_no, 5);
        sViewsWithIds.put(R.id.sp_problem, 6);
        sViewsWithIds.put(R.id.et_description, 7);
        sViewsWithIds.put(R.id.tv_word_count, 8);
        sViewsWithIds.put(R.id.iv_photo, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
    }
}
