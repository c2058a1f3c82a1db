/*
 * Provides typed fields for the activity_setting layout: a toolbar and three RelativeLayout rows
 * under a LinearLayout root. The static factories either let DataBindingUtil build the binding, or
 * inflate the layout and pass it to bind, where the root's marker tag is checked before the
 * constructor maps five slots. No variables exist, so once the first scheduled pass clears the
 * dirty flags the binding does no further view work.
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

import com.galvalix.app.R;
import com.galvalix.app.ui.view.Toolbar;

public class SettingBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slots 1 to 4. vg_connect_us is slot 2 and vg_about is slot 3, and the casts in the
		// constructor follow that order.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.vg_connect_us, 2);
		sViewsWithIds.put(R.id.vg_about, 3);
		sViewsWithIds.put(R.id.vg_logout, 4);
	}

	private long mDirtyFlags = -1L;
	public final LinearLayout rootLayout;
	public final Toolbar toolbar;
	public final RelativeLayout vgAbout;
	public final RelativeLayout vgConnectUs;
	public final RelativeLayout vgLogout;

	public SettingBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Five slots: the root at 0 plus the four id-located views.
		final Object[] views = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) views[0];
		this.rootLayout.setTag(null);
		this.toolbar = (Toolbar) views[1];
		this.vgAbout = (RelativeLayout) views[3];
		this.vgConnectUs = (RelativeLayout) views[2];
		this.vgLogout = (RelativeLayout) views[4];
		setRootTag(root);
		// Sets the single invalidate bit and posts the first rebind.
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
		// Nothing can be bound to this layout, so every id is rejected.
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
			// Taking and clearing the flags under the lock means a bit raised after the snapshot
			// survives for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (SettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
	}

	public static SettingBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static SettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with a null parent, so the returned binding's root has no parent until the
		// caller adds it.
		return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
	}

	public static SettingBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static SettingBinding bind(View view, DataBindingComponent bindingComponent) {
		// Accepts only a root that still carries the activity_setting marker tag. Any other tag,
		// or null, throws.
		if (!"layout/activity_setting_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SettingBinding(bindingComponent, view);
	}
}
