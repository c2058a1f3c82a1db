/*
 * Wraps the notice-dialog layout, exposing a close image, a page indicator, a ViewPager and its
 * public RelativeLayout root. The constructor has mapBindings collect the root and the three
 * ID-mapped views into a four-slot array and casts each slot to its field type. Nothing is
 * data-bound: setVariable and onFieldChange both return false, and executeBindings only resets the
 * dirty flags that invalidateAll sets. The inflate overloads either delegate to DataBindingUtil
 * with the dialog_notice layout or inflate it directly and pass the result to bind.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalix.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DialogNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view IDs are assigned slots 1 to 3 in this order, and the constructor reads them
        // from the same indices. For example, iv_close is in slot 3, so ivClose = bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    // views
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ViewPager viewPager;

    public DialogNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[3];
        this.magicIndicator = (MagicIndicator) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // The tag that bind matched is removed from the root, and setRootTag then associates this
        // binding with it.
        this.root.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set while holding the lock that executeBindings uses, so the two calls do not
            // interleave on the flag word.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value means a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so the id is ignored and false is returned.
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
            // Resets the pending flags; with no expressions, the views are left as inflated.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_notice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent means the XML root's layout params are not applied by the
        // inflater.
        return bind(inflater.inflate(R.layout.dialog_notice, null, false), bindingComponent);
    }

    @NonNull
    public static DialogNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag does not name dialog_notice, including one with no tag, is rejected
        // with the actual tag in the message.
        if (!"layout/dialog_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNoticeBinding(bindingComponent, view);
    }
}
