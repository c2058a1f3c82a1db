/*
 * Holds typed references to the views of the activity_pay_deposit layout and connects them to the
 * data-binding lifecycle. The static inflate and bind factories create or check the layout. The
 * constructor then lets mapBindings fill an array of six views, with the root at index 0 and the
 * id-located views at 1 to 5, and casts each entry into a public final field. The layout declares
 * no variables, so the dirty-flag methods only track the single invalidate bit and executeBindings
 * writes nothing to the views.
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
import android.widget.TextView;

import com.galvalix.app.R;
import com.galvalix.app.ui.view.Toolbar;

import net.soulwolf.widget.speedyselector.widget.SelectorTextView;

public class PayDepositBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is reserved
	 * for the root, so the ids use 1 to 5, and the array size passed in the constructor must be at
	 * least 6.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.tv_balance, 2);
		sViewsWithIds.put(R.id.vg_alipay, 3);
		sViewsWithIds.put(R.id.vg_weichat, 4);
		sViewsWithIds.put(R.id.btn_pay, 5);
	}

	public final SelectorTextView btnPay;
	/**
	 * Bit set of pending changes. It starts with every bit set and is replaced by 0x1 when the
	 * constructor calls invalidateAll. It is read and written only while holding this, so a flag
	 * raised on one thread is seen by the rebind pass.
	 */
	private long mDirtyFlags = -1L;
	public final LinearLayout rootLayout;
	public final Toolbar toolbar;
	public final TextView tvBalance;

	public final LinearLayout vgAlipay;
	public final LinearLayout vgWeichat;

	public PayDepositBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] views = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) views[0];
		// Removes the layout marker tag that bind checks, so a second static bind on this same
		// root throws.
		this.rootLayout.setTag(null);
		this.btnPay = (SelectorTextView) views[5];
		this.toolbar = (Toolbar) views[1];
		this.tvBalance = (TextView) views[2];
		this.vgAlipay = (LinearLayout) views[3];
		this.vgWeichat = (LinearLayout) views[4];
		setRootTag(root);
		// Marks the binding dirty and schedules the first executeBindings pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshots and clears the flags under the lock. No expressions are bound, so the
			// snapshot is not consulted, but clearing it is what turns hasPendingBindings false
			// after a pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	public static PayDepositBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static PayDepositBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (PayDepositBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pay_deposit, root, attachToRoot, bindingComponent);
	}
	public static PayDepositBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static PayDepositBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with a null parent and no attach, then goes through bind so the marker tag is
		// checked before the constructor runs.
		return bind(inflater.inflate(R.layout.activity_pay_deposit, null, false), bindingComponent);
	}
	public static PayDepositBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static PayDepositBinding bind(View view, DataBindingComponent bindingComponent) {
		// The root must carry the marker tag the layout was compiled with. A null tag or a view
		// from another layout fails the equals check and throws a RuntimeException that names the
		// tag it found.
		if (!"layout/activity_pay_deposit_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new PayDepositBinding(bindingComponent, view);
	}
}
