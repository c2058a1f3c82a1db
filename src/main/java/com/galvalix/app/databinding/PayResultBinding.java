/*
 * Binds the activity_pay_result layout to two variables, a success flag and an amount string, and
 * turns them into view state. Callers set the values through setSuccess, setAmount or setVariable.
 * Each setter stores the value, sets its own dirty bit and requests a rebind, and executeBindings
 * later reads the bits so it updates only the affected views. The success flag decides which of
 * the icon and the path view is shown, whether the amount is visible, and which result message
 * appears. The amount string goes straight into tvAmount.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;
import com.galvalix.app.ui.view.MyPathView;
import com.galvalix.app.ui.view.StatusBarView;
import com.galvalix.app.ui.view.Toolbar;

public class PayResultBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Only the status bar and toolbar are located by id, at slots 5 and 6. Slots 1 to 4 are
		// views found through their binding tags, which is why the constructor clears those four
		// tags along with the root's.
		sViewsWithIds.put(R.id.status_bar_view, 5);
		sViewsWithIds.put(R.id.toolbar, 6);
	}

	public final ImageView ivResultIcon;
	public final MyPathView pathView;
	private String amount;
	/**
	 * Bit 0x1 means success changed, 0x2 means amount changed and 0x4 means full invalidation.
	 * executeBindings tests masks 0x5 and 0x6, so the 0x4 bit reaches both branches.
	 */
	private long mDirtyFlags = -1L;

	private boolean success;

	public final StatusBarView statusBarView;
	public final Toolbar toolbar;
	public final TextView tvAmount;
	public final TextView tvResultMessage;
	public final RelativeLayout rootLayout;

	public PayResultBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] views = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.rootLayout = (RelativeLayout) views[0];
		this.rootLayout.setTag(null);
		this.ivResultIcon = (ImageView) views[2];
		this.ivResultIcon.setTag(null);
		this.pathView = (MyPathView) views[1];
		this.pathView.setTag(null);
		this.statusBarView = (StatusBarView) views[5];
		this.toolbar = (Toolbar) views[6];
		this.tvAmount = (TextView) views[4];
		this.tvAmount.setTag(null);
		this.tvResultMessage = (TextView) views[3];
		this.tvResultMessage.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 alone refreshes every bound view because both masks in executeBindings contain
			// it.
			mDirtyFlags = 0x4L;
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
		case 1:
			setAmount((String) variable);
			break;
		case 8:
			// The cast unboxes, so a null value for this id throws NullPointerException instead of
			// reaching the setter.
			setSuccess((Boolean) variable);
			break;
		default:
			// Unknown ids leave all state untouched and report false, so the caller can tell that
			// the variable does not belong to this layout.
			variableSet = false;
		}
		return variableSet;
	}

	public void setSuccess(boolean success) {
		this.success = success;
		synchronized (this) {
			// Raised under the lock, so a concurrent executeBindings either sees this bit in its
			// snapshot or leaves it set for the next pass.
			this.mDirtyFlags |= 0x1L;
		}
		// Uses the same id that setVariable routes to this setter.
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	public boolean getSuccess() {
		return this.success;
	}

	public void setAmount(String Amount) {
		this.amount = Amount;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	public String getAmount() {
		return this.amount;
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
		// Values are read once after the flags are cleared, and all view updates below use these
		// locals.
		final boolean successJavaLangObjectNull = this.success;
		final String amountJavaLangStringNull = this.amount;

		int successPathViewVISIBLEPathViewINVISIBLE = 0;
		int successIvResultIconINVISIBLEIvResultIconVISIBLE = 0;
		java.lang.String successResult = null;
		int successTvAmountVISIBLETvAmountINVISIBLE = 0;

		// Example: after setSuccess(true) only bit 0x1 is set. Because 0x1 & 0x5 is nonzero, the
		// visibilities and message are computed and applied, while 0x1 & 0x6 is zero and
		// tvAmount's text is left alone.
		if ((dirtyFlags & 0x5L) != 0) {
			if ((dirtyFlags & 0x5L) != 0) {
				if (successJavaLangObjectNull) {
					dirtyFlags |= 0x10L | 0x40L;
					dirtyFlags |= 0x0L | 0x100L;
				} else {
					dirtyFlags |= 0x8L | 0x20L;
					dirtyFlags |= 0x0L | 0x80L;
				}
			}

			// Success shows the path view and the amount and hides the icon, with the first
			// message literal. Failure flips all three visibilities and picks the second literal.
			successIvResultIconINVISIBLEIvResultIconVISIBLE = successJavaLangObjectNull ? View.INVISIBLE : View.VISIBLE;
			successPathViewVISIBLEPathViewINVISIBLE = successJavaLangObjectNull ? View.VISIBLE : View.INVISIBLE;
			successResult = successJavaLangObjectNull ? "充值成功" : "充值失败";
			successTvAmountVISIBLETvAmountINVISIBLE = successJavaLangObjectNull ? View.VISIBLE : View.INVISIBLE;
		}
		if ((dirtyFlags & 0x5L) != 0) {
			this.ivResultIcon.setVisibility(successIvResultIconINVISIBLEIvResultIconVISIBLE);
			this.pathView.setVisibility(successPathViewVISIBLEPathViewINVISIBLE);
			this.tvAmount.setVisibility(successTvAmountVISIBLETvAmountINVISIBLE);
			TextViewBindingAdapter.setText(this.tvResultMessage, successResult);
		}
		// Runs for setAmount (0x2) or full invalidation (0x4). The amount is handed to the adapter
		// as stored, including null.
		if ((dirtyFlags & 0x6L) != 0) {
			TextViewBindingAdapter.setText(this.tvAmount, amountJavaLangStringNull);
		}
	}

	public static PayResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static PayResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (PayResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_result, root, attachToRoot, bindingComponent);
	}

	public static PayResultBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static PayResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_pay_result, null, false), bindingComponent);
	}

	public static PayResultBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static PayResultBinding bind(View view, DataBindingComponent bindingComponent) {
		// A view inflated from any other layout, or one without the marker tag, is rejected with
		// an exception before any field is assigned.
		if (!"layout/activity_pay_result_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new PayResultBinding(bindingComponent, view);
	}
}
