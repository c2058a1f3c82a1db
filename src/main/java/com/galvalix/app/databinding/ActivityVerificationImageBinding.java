/*
 * Binds the image-verification layout: a status bar, back icon, title, verification picture,
 * resend text and four code inputs, each exposed as a field for the caller to use. No variables
 * are declared, so setVariable returns false for every id and executeBindings only resets the
 * dirty bit. The static inflate and bind factories construct the object, and the constructor fills
 * the fields from a 10-slot array built with the id table in the static block.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalix.app.R;
import com.galvalix.app.ui.view.StatusBarView;

public class ActivityVerificationImageBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot table; slot 0, the root, is not listed and is found by tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit 1 is used, and it is set by invalidateAll.
     */
    private long dirtyFlags;
    public final EditText codeInput0;
    public final EditText codeInput1;
    public final EditText codeInput2;
    public final EditText codeInput3;
    public final ImageView backIcon;
    public final ImageView verificationPhoto;
    private final LinearLayout rootLayout;
    public final StatusBarView statusBar;
    public final TextView titleText;
    public final TextView resendText;

    public ActivityVerificationImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Ten slots: the root at 0, then ids at 1 to 9 as the static block assigns them.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.codeInput0 = (EditText) bindings[6];
        this.codeInput1 = (EditText) bindings[7];
        this.codeInput2 = (EditText) bindings[8];
        this.codeInput3 = (EditText) bindings[9];
        this.backIcon = (ImageView) bindings[2];
        this.verificationPhoto = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is tag-located here, so it is the only view whose tag is reset to null.
        this.rootLayout.setTag(null);
        this.statusBar = (StatusBarView) bindings[1];
        this.titleText = (TextView) bindings[3];
        this.resendText = (TextView) bindings[5];
        setRootTag(root);
        // Schedules one rebind, which only clears the flag because no expressions are bound.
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
            // Stays true until executeBindings runs after construction or invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected since nothing is bound.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag inside the lock that guards it; no view update follows.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityVerificationImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVerificationImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the layout is added to the given parent; the cast relies on this
        // layout resolving to this class.
        return (ActivityVerificationImageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_verification_image, root, attachToRoot, bindingComponent);
    }

    public static ActivityVerificationImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVerificationImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_verification_image, null, false), bindingComponent);
    }

    public static ActivityVerificationImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVerificationImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker, otherwise a RuntimeException reports the
        // tag found.
        if ("layout/activity_verification_image_0".equals(view.getTag())) {
            return new ActivityVerificationImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title_input_verification, 3);
        // The picture takes slot 4, between the title and the resend text, matching the
        // constructor's cast.
        sViewsWithIds.put(R.id.iv_verification_photo, 4);
        sViewsWithIds.put(R.id.tv_title_resend, 5);
        // The four code inputs take slots 6 to 9 and map in order to codeInput0 through
        // codeInput3.
        sViewsWithIds.put(R.id.et_code_0, 6);
        sViewsWithIds.put(R.id.et_code_1, 7);
        sViewsWithIds.put(R.id.et_code_2, 8);
        sViewsWithIds.put(R.id.et_code_3, 9);
    }
}
