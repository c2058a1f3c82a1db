/*
 * Gives typed access to the views of the activity_phone_register layout: a status bar, a back
 * image, a title, a phone EditText and a next button. The factories inflate or check the layout,
 * and the constructor maps six view slots and schedules a pass. The layout binds no variables, so
 * after that the binding only keeps the invalidate bit, which executeBindings clears without
 * touching any view.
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
import android.widget.TextView;

import com.galvalix.app.R;
import com.galvalix.app.ui.view.StatusBarView;

import net.soulwolf.widget.speedyselector.widget.SelectorButton;

public class PhoneRegisterBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Every child is found by id. The slot number here decides which array index the
		// constructor casts, so a changed entry must be mirrored in the casts and in the size 6.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.status_bar_view, 1);
		sViewsWithIds.put(R.id.iv_back, 2);
		sViewsWithIds.put(R.id.tv_title_input_phone, 3);
		sViewsWithIds.put(R.id.et_phone, 4);
		sViewsWithIds.put(R.id.btn_next, 5);
	}

	public final SelectorButton btnNext;
	public final EditText etPhone;
	public final ImageView ivBack;
	private long mDirtyFlags = -1L;
	public final RelativeLayout rootLayout;
	public final StatusBarView statusBarView;
	/**
	 * Holds the view with id tv_title_input_phone; the field name does not match that id.
	 */
	public final TextView tvTitle;

	public PhoneRegisterBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] views = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.rootLayout = (RelativeLayout) views[0];
		// Only the root had a marker tag to clear, because the other views come from the id table
		// rather than from binding tags.
		this.rootLayout.setTag(null);
		this.btnNext = (SelectorButton) views[5];
		this.etPhone = (EditText) views[4];
		this.ivBack = (ImageView) views[2];
		this.statusBarView = (StatusBarView) views[1];
		this.tvTitle = (TextView) views[3];
		setRootTag(root);
		// Leaves one dirty bit set and posts a rebind, so hasPendingBindings is true until that
		// pass runs.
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
			// True from construction until the first executeBindings pass clears the flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables exist for this layout, so every id is reported as not set.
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	public static PhoneRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static PhoneRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (PhoneRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_phone_register, root, attachToRoot, bindingComponent);
	}
	public static PhoneRegisterBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static PhoneRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates detached with a null parent, then validates the tag through bind.
		return bind(inflater.inflate(R.layout.activity_phone_register, null, false), bindingComponent);
	}
	public static PhoneRegisterBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static PhoneRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects a view inflated from another layout, or one whose marker tag has already been
		// cleared by an earlier binding.
		if (!"layout/activity_phone_register_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new PhoneRegisterBinding(bindingComponent, view);
	}
}
