/*
 * Exposes the views of the activity_recharge layout as public final fields: a toolbar, a radio
 * group holding four radio buttons, two LinearLayout rows and a pay button. The factories inflate
 * or verify the layout, and the constructor maps ten slots and schedules a first pass. setVariable
 * accepts id 10 without storing anything, and setWallet and getWallet keep no state. As a result,
 * no view changes through the binding, and executeBindings only clears the dirty flags.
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
import android.widget.RadioButton;

import com.galvalix.app.R;
import com.galvalix.app.model.dto.Wallet;
import com.galvalix.app.ui.view.MyRadioGroup;
import com.galvalix.app.ui.view.Toolbar;

import net.soulwolf.widget.speedyselector.widget.SelectorTextView;

public class RechargeBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 1);
		// The radio buttons take slots 3 to 6 in the order rb_10, rb_20, rb_50, rb_100. The field
		// declarations below are in a different order, so match each cast by slot rather than by
		// position.
		sViewsWithIds.put(R.id.rg_charge, 2);
		sViewsWithIds.put(R.id.rb_10, 3);
		sViewsWithIds.put(R.id.rb_20, 4);
		sViewsWithIds.put(R.id.rb_50, 5);
		sViewsWithIds.put(R.id.rb_100, 6);
		sViewsWithIds.put(R.id.vg_alipay, 7);
		sViewsWithIds.put(R.id.vg_weichat, 8);
		sViewsWithIds.put(R.id.btn_pay, 9);
	}

	public final SelectorTextView btnPay;
	/**
	 * Full invalidation here uses bit 0x2. Any nonzero value keeps hasPendingBindings true.
	 */
	private long mDirtyFlags = -1L;
	public final RadioButton rb10;
	public final RadioButton rb100;
	public final RadioButton rb20;
	public final RadioButton rb50;
	public final MyRadioGroup rgCharge;
	public final LinearLayout rootLayout;
	public final Toolbar toolbar;
	public final LinearLayout vgAlipay;
	public final LinearLayout vgWeichat;

	public RechargeBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The array size 10 is one more than the highest slot, 9, used by btn_pay.
		final Object[] views = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) views[0];
		this.rootLayout.setTag(null);
		this.btnPay = (SelectorTextView) views[9];
		this.rb10 = (RadioButton) views[3];
		this.rb100 = (RadioButton) views[6];
		this.rb20 = (RadioButton) views[4];
		this.rb50 = (RadioButton) views[5];
		this.rgCharge = (MyRadioGroup) views[2];
		this.toolbar = (Toolbar) views[1];
		this.vgAlipay = (LinearLayout) views[7];
		this.vgWeichat = (LinearLayout) views[8];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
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
		boolean variableSet = true;
		switch (variableId) {
		// Id 10 is acknowledged with true and the value is dropped. Every other id returns false.
		case 10:
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setWallet(Wallet Wallet) {
	}

	public Wallet getWallet() {
		// Returns null whatever was passed to setWallet.
		return null;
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	public static RechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static RechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		// DataBindingUtil looks up the binding class registered for this layout id, and the cast
		// expects that class.
		return (RechargeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_recharge, root, attachToRoot, bindingComponent);
	}
	public static RechargeBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static RechargeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_recharge, null, false), bindingComponent);
	}
	public static RechargeBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static RechargeBinding bind(View view, DataBindingComponent bindingComponent) {
		// A mismatched or missing marker tag throws before construction, so a wrong view never
		// reaches the casts.
		if (!"layout/activity_recharge_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new RechargeBinding(bindingComponent, view);
	}
}
