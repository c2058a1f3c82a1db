/*
 * Binds the fragment_around_bike layout to one boolean, onRiding, and to a nested
 * IncludeRidingBottomBinding for the included bottom panel. Setting onRiding raises a dirty bit
 * and asks for a rebind. executeBindings later reads the bits under the object lock, clears them,
 * and toggles the visibility of the marker, locate button, riding button, top bar and bottom
 * panel. This class's invalidate, pending-check and execute methods also drive the nested binding,
 * so one call here refreshes the included panel too. Changes reported by the nested binding arrive
 * through onFieldChange as local field 0.
 */
package com.galvalix.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;

public class FragmentAroundBikeBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(11);
    // The included layout is hosted by the view at index 4 (bottomLayout), and its binding object
    // fills slot 6 of the 11-slot array, which the constructor reads as ridingBottom.
    includedLayouts.setIncludes(4, 
        new String[] {"include_riding_bottom"},
        new int[] {6},
        new int[] { R.layout.include_riding_bottom});
    // Views that carry only an id, with no binding expression, are found by id and stored at slots
    // 7 to 10.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.ll_map, 7);
    viewsWithIds.put(R.id.rl_scan_button, 8);
    viewsWithIds.put(R.id.iv_scan, 9);
    viewsWithIds.put(R.id.tv_scan, 10);
  }
  // views
  public final com.galvalix.app.databinding.IncludeRidingBottomBinding ridingBottom;
  public final com.galvalix.app.ui.view.MarkerView marker;
  public final com.isunnyapp.helper.view.ButtonImageView btnLocate;
  public final ImageView scanIcon;
  public final com.isunnyapp.helper.view.ButtonImageView btnRiding;
  public final LinearLayout mapLayout;
  private final RelativeLayout rootLayout;
  public final RelativeLayout topLayout;
  public final net.soulwolf.widget.speedyselector.widget.SelectorRelativeLayout scanButton;
  public final RelativeLayout bottomLayout;
  public final TextView scanText;
  private boolean onRiding;
  /**
   * Bit 0x1 marks a change reported by ridingBottom, 0x2 a new onRiding value and 0x4 a full
   * refresh; starting at -1 sets every bit until the constructor's invalidateAll replaces it with
   * 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentAroundBikeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The last argument is the number of observed local fields: one, the included ridingBottom
    // binding, which onFieldChange sees as local field 0.
    super(bindingComponent, root, 1);
    // mapBindings walks the view tree and fills the array: tagged views by their index, the
    // included layout as a binding, and id-only views through viewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds);
    this.ridingBottom = (com.galvalix.app.databinding.IncludeRidingBottomBinding) bindings[6];
    this.marker = (com.galvalix.app.ui.view.MarkerView) bindings[1];
    // Bound views carry a placeholder tag from the layout; it is cleared once the view is
    // captured.
    this.marker.setTag(null);
    this.btnLocate = (com.isunnyapp.helper.view.ButtonImageView) bindings[5];
    this.btnLocate.setTag(null);
    // scanIcon, mapLayout, scanButton and scanText come from the id table, so their tags are left
    // as they are.
    this.scanIcon = (ImageView) bindings[9];
    this.btnRiding = (com.isunnyapp.helper.view.ButtonImageView) bindings[3];
    this.btnRiding.setTag(null);
    this.mapLayout = (LinearLayout) bindings[7];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.topLayout = (RelativeLayout) bindings[2];
    this.topLayout.setTag(null);
    this.scanButton = (net.soulwolf.widget.speedyselector.widget.SelectorRelativeLayout) bindings[8];
    this.bottomLayout = (RelativeLayout) bindings[4];
    this.bottomLayout.setTag(null);
    this.scanText = (TextView) bindings[10];
    setRootTag(root);
    // Forces the first executeBindings to apply every visibility and to refresh the included
    // panel.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed: 0x4 already covers every pending change, because the 0x6 mask
      // in executeBindings includes it.
      mDirtyFlags = 0x4L;
    }
    // Also invalidates the nested binding, so its own full refresh runs whenever this one does.
    ridingBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Uses the same lock as the setters and executeBindings, so the read sees a consistent flag
      // word.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included panel counts as pending here, since executeBindings also runs
    // it.
    if (ridingBottom.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
        // Variable id 6 is onRiding. The value must be a non-null Boolean: a null fails when
        // unboxed, and any other type fails the cast. Unknown ids return false.
        case 6 :
            setOnRiding((Boolean) variable);
            return true;
    }
    return false;
  }

  /**
   * Stores the value, marks bit 0x2 and schedules a rebind; the views change only when
   * executeBindings runs, not inside this call.
   */
  public void setOnRiding(boolean onRiding) {
    this.onRiding = onRiding;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  public boolean getOnRiding() {
    return this.onRiding;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the ridingBottom binding counted by the super constructor.
            return onRidingBottomChanged((com.galvalix.app.databinding.IncludeRidingBottomBinding) object, fieldId);
    }
    return false;
  }
  private boolean onRidingBottomChanged(com.galvalix.app.databinding.IncludeRidingBottomBinding ridingBottom, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true; any other field id returns false and is not
    // recorded.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter running during the pass leaves its bit
      // for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so all five views use the same value even if setOnRiding runs mid-pass.
    boolean onRiding = this.onRiding;
    int bottomLayoutVisibility = 0;
    int markerVisibility = 0;
    int ridingButtonVisibility = 0;
    int topLayoutVisibility = 0;

    // Mask 0x6 means onRiding changed or a full refresh was requested; a change from ridingBottom
    // alone (0x1) skips all visibility work.
    if ((dirtyFlags & 0x6L) != 0) {
        if((dirtyFlags & 0x6L) != 0) {
            if(onRiding) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
        }
        // while riding the bottom panel and riding button are shown instead of the marker and top bar
        topLayoutVisibility = onRiding ? android.view.View.GONE : android.view.View.VISIBLE;
        ridingButtonVisibility = onRiding ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        // Example: onRiding false makes the marker and btnLocate VISIBLE, btnRiding INVISIBLE (it
        // keeps its space), the top bar VISIBLE and the bottom panel GONE; true flips each of
        // these.
        markerVisibility = onRiding ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        bottomLayoutVisibility = onRiding ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.marker.setVisibility(markerVisibility);
        // btnLocate shares the marker's visibility.
        this.btnLocate.setVisibility(markerVisibility);
        this.btnRiding.setVisibility(ridingButtonVisibility);
        this.topLayout.setVisibility(topLayoutVisibility);
        this.bottomLayout.setVisibility(bottomLayoutVisibility);
    }
    // Runs the nested binding on every pass, whatever bits were set here.
    ridingBottom.executePendingBindings();
  }
  public static FragmentAroundBikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the four-argument form lets a caller supply its own.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentAroundBikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and builds its binding, attaching it to root only when
    // attachToRoot is true.
    return (FragmentAroundBikeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_around_bike, root, attachToRoot, bindingComponent);
  }
  public static FragmentAroundBikeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentAroundBikeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, so no container supplies layout params, then goes through bind's
    // check.
    return bind(inflater.inflate(R.layout.fragment_around_bike, null, false), bindingComponent);
  }
  public static FragmentAroundBikeBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentAroundBikeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The layout's root tag identifies it; any other view, including one with no tag, throws
    // before a binding is built.
    if (!"layout/fragment_around_bike_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentAroundBikeBinding(bindingComponent, view);
  }
}
