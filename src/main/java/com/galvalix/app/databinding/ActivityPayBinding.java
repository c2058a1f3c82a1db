/*
 * Binds the activity_pay layout. The constructor has mapBindings walk the root into a 14-slot
 * array: the root is at 0, the included recycler layout at 1, and the views listed in
 * sViewsWithIds at 2–13, each kept as a field. No variables are declared, so binding work is only
 * clearing the dirty flag and forwarding invalidate, pending checks and execution to the included
 * binding. Instances come from the static inflate and bind factories, which accept only a root
 * tagged for this layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;
import com.galvalix.app.ui.view.Toolbar;

public class ActivityPayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty state, read and written under synchronized(this). Only zero versus nonzero matters:
     * nonzero means a rebind is still owed.
     */
    private long dirtyFlags;
    public final TextView agreementLayout;
    /**
     * Field names differ from ids: alipayOption, weixinOption and balanceOption come from
     * vg_alipay, vg_weichat and vg_balance. cbAgreement and agreementLayout come from cb_agreement
     * and tv_agreement.
     */
    public final TextView alipayOption;
    public final RelativeLayout balanceOption;
    public final TextView btnPay;
    public final TextView cbAgreement;
    /**
     * The included layout's binding, kept so its invalidation and execution follow this binding's
     * own.
     */
    private final RecyclerViewNeverOverscrollBinding recyclerviewBinding;
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView tvBalanceAmount;
    public final TextView tvBalanceStatus;
    public final TextView tvBikeNo;
    public final TextView tvDuration;
    public final TextView tvStartTime;
    public final TextView weixinOption;

    public ActivityPayBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable local fields, which is why onFieldChange never has work.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // 14 must equal the IncludedLayouts size and exceed the highest slot in sViewsWithIds. A
        // mismatch misplaces views and breaks the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapped. setRootTag then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.recyclerviewBinding = (RecyclerViewNeverOverscrollBinding) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.tvDuration = (TextView) bindings[3];
        this.tvStartTime = (TextView) bindings[4];
        this.tvBikeNo = (TextView) bindings[5];
        this.balanceOption = (RelativeLayout) bindings[6];
        this.tvBalanceStatus = (TextView) bindings[7];
        this.tvBalanceAmount = (TextView) bindings[8];
        this.alipayOption = (TextView) bindings[9];
        this.weixinOption = (TextView) bindings[10];
        this.cbAgreement = (TextView) bindings[11];
        this.agreementLayout = (TextView) bindings[12];
        this.btnPay = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so that a concurrent executeBindings either runs after it or has
            // already cleared it.
            this.dirtyFlags = 1;
        }
        // The include keeps its own dirty state, so it must be invalidated separately.
        this.recyclerviewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; otherwise the include decides, so pending work in
            // either reports true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.recyclerviewBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the include executes, so an invalidate arriving meanwhile
            // sets it again rather than being lost.
            this.dirtyFlags = 0;
        }
        this.recyclerviewBinding.executePendingBindings();
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the XML root's layout params are not applied.
        return bind(inflater.inflate(R.layout.activity_pay, null, false), bindingComponent);
    }

    public static ActivityPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_pay_0 is accepted; any other tag, null included,
        // throws.
        if ("layout/activity_pay_0".equals(view.getTag())) {
            return new ActivityPayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include named view_recyclerview_never_overscroll sits in the root (index 0) and
        // fills slot 1.
        sIncludes.setIncludes(0, new String[]{"view_recyclerview_never_overscroll"}, new int[]{1}, new int[]{R.layout.view_recyclerview_never_overscroll});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's casts. For example, vg_balance at 6 becomes
        // the RelativeLayout balanceOption.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_duration, 3);
        sViewsWithIds.put(R.id.tv_start_time, 4);
        sViewsWithIds.put(R.id.tv_bike_no, 5);
        sViewsWithIds.put(R.id.vg_balance, 6);
        sViewsWithIds.put(R.id.tv_balance_status, 7);
        sViewsWithIds.put(R.id.tv_balance_amount, 8);
        sViewsWithIds.put(R.id.vg_alipay, 9);
        sViewsWithIds.put(R.id.vg_weichat, 10);
        sViewsWithIds.put(R.id.cb_agreement, 11);
        sViewsWithIds.put(R.id.tv_agreement, 12);
        sViewsWithIds.put(R.id.btn_pay, 13);
    }
}
