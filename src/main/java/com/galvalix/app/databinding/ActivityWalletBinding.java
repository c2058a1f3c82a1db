/*
 * Binds the wallet screen to a Wallet and shows its balance and coupon count as formatted text.
 * setWallet stores the wallet, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit
 * 2. When either bit is set, executeBindings takes and clears the bits under the lock, formats the
 * values and writes them to the two text views. The toolbar, the recharge and deposit views and
 * the two rows are exposed as fields with no bound data. Instances come from the static inflate
 * and bind factories.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;
import com.galvalix.app.model.dto.Wallet;
import com.galvalix.app.ui.view.Toolbar;

public class ActivityWalletBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot table for slots 3 to 7; slots 0 to 2 are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the wallet changed and bit 2 means a full invalidate; mask 3 in executeBindings
     * tests for either.
     */
    private long dirtyFlags;
    public final LinearLayout rootLayout;
    private final TextView couponCountText;
    public final Toolbar toolbar;
    public final TextView balanceText;
    public final TextView depositText;
    public final TextView rechargeText;
    public final RelativeLayout couponLayout;
    public final RelativeLayout payDepositLayout;
    private Wallet wallet;

    public ActivityWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Eight slots: the tag-located root, balance and coupon-count views at 0 to 2, and
        // id-mapped views at 3 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.couponCountText = (TextView) bindings[2];
        // Tag-located views get their tag reset to null after mapping; id-mapped views keep
        // theirs.
        this.couponCountText.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.balanceText = (TextView) bindings[1];
        this.balanceText.setTag(null);
        this.depositText = (TextView) bindings[7];
        this.rechargeText = (TextView) bindings[4];
        this.couponLayout = (RelativeLayout) bindings[5];
        this.payDepositLayout = (RelativeLayout) bindings[6];
        setRootTag(root);
        // Sets bit 2, so the first pass writes both texts, giving "0.0" and a zero count when no
        // wallet has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean z = true;
        switch (variableId) {
            // Id 10 is the only accepted variable; any other id returns false.
            case 10:
                setWallet((Wallet) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setWallet(Wallet Wallet) {
        // The field is written before the dirty bit, so the requested rebind sees the new wallet;
        // id 10 is also sent to property listeners.
        this.wallet = Wallet;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public Wallet getWallet() {
        return this.wallet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String balanceWallet;
        String couponCountWallet;
        int couponCountVal;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Wallet wallet = this.wallet;
        if ((dirtyFlags & 3) != 0) {
            // Defaults for a null wallet: balance 0.0 and count 0, so the texts read "0.0" and "0"
            // with the suffix.
            double balance = 0.0d;
            couponCountVal = 0;
            if (wallet != null) {
                balance = wallet.getBalance();
                couponCountVal = wallet.getCoupon_count();
            }
            // One decimal place, rounded by String.format: a balance of 12.36 shows as "12.4"; the
            // decimal separator follows the default locale.
            balanceWallet = String.format("%.1f", new Object[]{Double.valueOf(balance)});
            // The integer count is followed by a fixed suffix, so 3 becomes "3" plus that suffix.
            couponCountWallet = String.format("%d张", new Object[]{Integer.valueOf(couponCountVal)});
        } else {
            balanceWallet = null;
            couponCountWallet = null;
        }
        // Writes only when a bit was set; otherwise both views keep their current text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.couponCountText, couponCountWallet);
            TextViewBindingAdapter.setText(this.balanceText, balanceWallet);
        }
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving this layout to this binding class; with
        // attachToRoot true, the layout joins the given parent.
        return (ActivityWalletBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_wallet, null, false), bindingComponent);
    }

    public static ActivityWalletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag when the view is not this layout's root.
        if ("layout/activity_wallet_0".equals(view.getTag())) {
            return new ActivityWalletBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slot numbers here must match the constructor's casts, for example slot 7 is read as the
        // deposit TextView.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_recharge, 4);
        sViewsWithIds.put(R.id.vg_coupon, 5);
        sViewsWithIds.put(R.id.vg_pay_deposit, 6);
        sViewsWithIds.put(R.id.tv_deposite, 7);
    }
}
