/*
 * Collects typed references to the views of the activity_scan layout. These are a SurfaceView
 * preview with a viewfinder over it, close and flashlight buttons, and an unlock panel with a
 * process view, a path view and two result texts. The factories inflate or check the layout, and
 * the constructor maps eleven slots: the root at 0 and ten id-located views at 1 to 10. The
 * binding holds no variables, so callers drive these views directly while executeBindings only
 * clears the dirty flags.
 */
package com.galvalix.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;
import com.galvalix.app.ui.view.MyPathView;
import com.galvalix.app.ui.view.StatusBarView;
import com.galvalix.app.ui.view.UnlockProcessView;
import com.galvalix.app.ui.view.ViewfinderView;
import com.isunnyapp.helper.view.ButtonImageView;

public class ScanBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// The ten ids fill slots 1 to 10. The array size 11 passed to mapBindings must stay one
		// larger than the highest slot.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.status_bar_view, 1);
		sViewsWithIds.put(R.id.capture_preview_view, 2);
		sViewsWithIds.put(R.id.capture_viewfinder_view, 3);
		sViewsWithIds.put(R.id.iv_close, 4);
		sViewsWithIds.put(R.id.iv_flashlight, 5);
		sViewsWithIds.put(R.id.rl_unlock, 6);
		sViewsWithIds.put(R.id.unlock_process_view, 7);
		sViewsWithIds.put(R.id.pathView, 8);
		sViewsWithIds.put(R.id.tv_unlock_result, 9);
		sViewsWithIds.put(R.id.tv_unlock_message, 10);
	}

	public final SurfaceView capturePreview;
	public final ViewfinderView viewfinder;
	public final ButtonImageView ivClose;
	public final ButtonImageView ivFlashlight;
	private long mDirtyFlags = -1L;
	/**
	 * Unlike every other view field here, the root is private, so outside code reaches it through
	 * getRoot().
	 */
	private final RelativeLayout rootLayout;

	public final MyPathView pathView;
	public final RelativeLayout rlUnlock;
	public final StatusBarView statusBarView;
	public final TextView tvUnlockMessage;
	public final TextView tvUnlockResult;
	public final UnlockProcessView unlockProcessView;

	public ScanBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] views = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
		this.capturePreview = (SurfaceView) views[2];
		this.viewfinder = (ViewfinderView) views[3];
		this.ivClose = (ButtonImageView) views[4];
		this.ivFlashlight = (ButtonImageView) views[5];
		this.rootLayout = (RelativeLayout) views[0];
		// Clears the root's marker tag after mapping, so a later static bind on the same view
		// fails the tag check.
		this.rootLayout.setTag(null);
		this.pathView = (MyPathView) views[8];
		this.rlUnlock = (RelativeLayout) views[6];
		this.statusBarView = (StatusBarView) views[1];
		// The two result texts are easy to swap: the message is slot 10 and the result is slot 9.
		this.tvUnlockMessage = (TextView) views[10];
		this.tvUnlockResult = (TextView) views[9];
		this.unlockProcessView = (UnlockProcessView) views[7];
		setRootTag(root);
		// Starts the binding with one dirty bit set and a rebind requested.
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
			// Any nonzero bit counts as pending; only executeBindings resets the field to zero.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// With no variables declared, every id returns false.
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
	public static ScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		// DataBindingUtil creates the binding registered for activity_scan; the result is cast to
		// this class.
		return (ScanBinding)DataBindingUtil.inflate(inflater, R.layout.activity_scan, root, attachToRoot, bindingComponent);
	}
	public static ScanBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ScanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_scan, null, false), bindingComponent);
	}
	public static ScanBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ScanBinding bind(View view, DataBindingComponent bindingComponent) {
		// The root must still carry the marker tag for activity_scan, otherwise the exception
		// reports the tag that was found, which may be null.
		if (!"layout/activity_scan_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ScanBinding(bindingComponent, view);
	}
}
