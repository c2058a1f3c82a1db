/*
 * Binds a Transactions object to the item_transactions_info layout and leaves the time view for
 * callers. executeBindings writes the amount, formatted to one decimal place with a 元 suffix, into
 * the amount view and the remark into the remark view. setTransactions and invalidateAll set bits
 * in a lock-guarded flag field and request a rebind, and executeBindings takes and clears those
 * bits before updating both text views. The static inflate and bind methods create instances, and
 * bind requires this layout's root tag.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;
import com.galvalix.app.model.dto.Transactions;

public class TransactionsInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the time view is located by id, in slot 3; the remark and amount views take slots 1 and
     * 2 through their tags, and the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_time, 3);
    }

    public final TextView amountView;

    /**
     * Bit 0x1 means a new Transactions value and bit 0x2 a full invalidation; both lead to the
     * same text update.
     */
    private long dirtyFlags = -1;
    public final TextView remarkView;
    public final TextView timeView;
    private Transactions transactions;
    private final RelativeLayout rootLayout;

    public TransactionsInfoBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        this.remarkView = (TextView) bindings[1];
        // The tags used to find the root, amount and remark views are cleared once their
        // references are held.
        this.remarkView.setTag(null);
        this.timeView = (TextView) bindings[3];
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
            // variable id of "transactions"
            case 9:
                setTransactions((Transactions) variable);
                break;
            // Unknown ids report false, so the caller knows the variable was not set.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTransactions(Transactions Transactions) {
        // Only the flag update is locked. notifyPropertyChanged then tells registered callbacks
        // that the variable changed, before the rebind is requested.
        this.transactions = Transactions;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public Transactions getTransactions() {
        return transactions;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the Transactions object are not observed; set it again to refresh the
        // text.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together means a setTransactions during this pass
            // raises a new bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        double amount = 0;
        String remark = null;
        String amountTransactions = null;

        Transactions transactions = this.transactions;

        if ((dirtyFlags & 0x3) != 0) {

            // With a null Transactions, the amount stays 0 and the remark null, so the amount view
            // shows 0.0元.
            if (transactions != null) {
                amount = transactions.getAmount();
                remark = transactions.getRemark();
            }
            // An amount of 25.75 formats as 25.8元 where the default locale uses a dot, since
            // String.format follows that locale.
            amountTransactions = String.format("%.1f元", amount);

        }
        if ((dirtyFlags & 0x3) != 0) {

            TextViewBindingAdapter.setText(this.amountView, amountTransactions);
            TextViewBindingAdapter.setText(this.remarkView, remark);
        }
    }

    public static TransactionsInfoBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionsInfoBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TransactionsInfoBinding) DataBindingUtil.inflate(inflater, R.layout.item_transactions_info, root, attachToRoot,
                bindingComponent);
    }

    public static TransactionsInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionsInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_transactions_info, null, false), bindingComponent);
    }

    public static TransactionsInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionsInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's, or that has no tag, is rejected with a
        // RuntimeException.
        if (!"layout/item_transactions_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TransactionsInfoBinding(bindingComponent, view);
    }
}
