/*
 * Connects the item_coupon layout to a Coupon, writing the coupon's amount to one decimal place
 * into the amount view. setCoupon and invalidateAll set bits in a flag field guarded by the
 * object's monitor and request a rebind. executeBindings then reads and clears those bits before
 * updating the text. The static inflate and bind methods create instances, and bind refuses a view
 * whose root tag does not name this layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;
import com.galvalix.app.model.dto.Coupon;

public class CouponItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The deadline and check view ids map to slots 2 and 3; slot 0 is the root, and slot 1 is the
     * amount view, which is found by its tag instead of an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_deadline, 2);
        sViewsWithIds.put(R.id.iv_check, 3);
    }

    public final ImageView checkIcon;
    public final TextView amountView;

    /**
     * Bit 0x1 marks a new coupon and bit 0x2 a full invalidation. Starting at -1 sets every bit
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    private Coupon coupon;

    public final TextView deadlineView;
    public final RelativeLayout rootLayout;

    public CouponItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.checkIcon = (ImageView) bindings[3];
        this.amountView = (TextView) bindings[1];
        // The amount and root views were located by tag, so their tags are cleared once the
        // references are held.
        this.amountView.setTag(null);
        this.deadlineView = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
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
        boolean variableSet = true;
        switch (variableId) {
            // variable id of "coupon"
            case 3:
                setCoupon((Coupon) variable);
                break;
            // Any other id returns false, so the caller knows this binding has no such variable.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(Coupon Coupon) {
        // The reference is stored outside the lock and only the flag update is synchronized;
        // requestRebind then schedules executeBindings.
        this.coupon = Coupon;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public Coupon getCoupon() {
        return coupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits inside an existing Coupon go unseen; call
        // setCoupon again to refresh the view.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setCoupon arriving during this pass sets a fresh
        // bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String amountCoupon = null;

        Coupon coupon = this.coupon;

        if ((dirtyFlags & 0x3) != 0) {

            // A null coupon shows 0.0. An amount of 12.34 becomes "12.3" where the default locale
            // uses a dot, since String.format follows that locale.
            amountCoupon = String.format("%.1f", coupon != null ? coupon.getAmount() : 0);

        }
        if ((dirtyFlags & 0x3) != 0) {

            TextViewBindingAdapter.setText(this.amountView, amountCoupon);
        }
    }

    public static CouponItemBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CouponItemBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CouponItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_coupon, root, attachToRoot,
                bindingComponent);
    }

    public static CouponItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CouponItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_coupon, null, false), bindingComponent);
    }

    public static CouponItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CouponItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout marks its root with this tag; a view from any other layout, or one with no
        // tag, fails here with a RuntimeException.
        if (!"layout/item_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponItemBinding(bindingComponent, view);
    }
}
