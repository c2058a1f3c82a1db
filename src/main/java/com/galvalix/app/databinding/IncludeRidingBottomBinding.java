/*
 * Wraps the include_riding_bottom layout, the panel that FragmentAroundBikeBinding holds as its
 * ridingBottom field, and exposes its buttons, text views and layouts. It has no variables or
 * observed fields. Its only binding work is applying a font to the four text views at slots 1 to
 * 4, and that runs only on a full refresh. The host binding calls invalidateAll,
 * hasPendingBindings and executePendingBindings on it, so these steps run inside the host's own
 * cycle.
 */
package com.galvalix.app.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;

public class IncludeRidingBottomBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Eleven id-only views fill slots 5 to 15; slots 1 to 4 hold the views that receive fonts.
    viewsWithIds.put(R.id.tv_bikeNo, 5);
    viewsWithIds.put(R.id.textView4, 6);
    viewsWithIds.put(R.id.tv_title_predict_cost, 7);
    viewsWithIds.put(R.id.vg_stop, 8);
    viewsWithIds.put(R.id.btn_pause, 9);
    viewsWithIds.put(R.id.btn_stop, 10);
    viewsWithIds.put(R.id.vg_big, 11);
    viewsWithIds.put(R.id.tv_hour_unit, 12);
    viewsWithIds.put(R.id.vg_small, 13);
    viewsWithIds.put(R.id.textView5, 14);
    viewsWithIds.put(R.id.view, 15);
  }
  // views
  public final com.isunnyapp.helper.view.ButtonTextView btnPause;
  public final com.isunnyapp.helper.view.ButtonTextView btnStop;
  public final ConstraintLayout rootLayout;
  public final TextView titleLabel;
  public final TextView label5Text;
  public final TextView bikeNoText;
  public final TextView hourText;
  public final TextView hourUnitText;
  public final TextView minuteText;
  public final TextView secondText;
  public final TextView fixedText;
  public final TextView predictCostText;
  public final RelativeLayout bigLayout;
  public final RelativeLayout smallLayout;
  public final LinearLayout stopLayout;
  public final View dividerView;
  /**
   * Bit 0x1 is the single full-refresh flag; -1 keeps everything dirty until the constructor
   * resets it.
   */
  private long mDirtyFlags = -1L;

  public IncludeRidingBottomBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Sixteen slots: the root at 0, four bound text views at 1 to 4, and eleven id-only views.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds);
    this.btnPause = (com.isunnyapp.helper.view.ButtonTextView) bindings[9];
    this.btnStop = (com.isunnyapp.helper.view.ButtonTextView) bindings[10];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleLabel = (TextView) bindings[6];
    this.label5Text = (TextView) bindings[14];
    this.bikeNoText = (TextView) bindings[5];
    // Slots 1 to 4 are the bound text views, so their binding tags are cleared; id-only views keep
    // theirs.
    this.hourText = (TextView) bindings[1];
    this.hourText.setTag(null);
    this.hourUnitText = (TextView) bindings[12];
    this.minuteText = (TextView) bindings[2];
    this.minuteText.setTag(null);
    this.secondText = (TextView) bindings[3];
    this.secondText.setTag(null);
    this.fixedText = (TextView) bindings[4];
    this.fixedText.setTag(null);
    this.predictCostText = (TextView) bindings[7];
    this.bigLayout = (RelativeLayout) bindings[11];
    this.smallLayout = (RelativeLayout) bindings[13];
    this.stopLayout = (LinearLayout) bindings[8];
    this.dividerView = (View) bindings[15];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, since 0x1 already means refresh everything.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The host binding also reports this as pending for itself.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    // No variables; every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so only invalidateAll can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copies and clears under the lock, as the host binding does.
      mDirtyFlags = 0;
    }
    // Fonts run only when 0x1 was set, that is after invalidateAll; a pass with no flags set does
    // nothing.
    if ((dirtyFlags & 0x1L) != 0) {
        // The same font file name is passed to FontUtils.setFontName for each of the four bound
        // text views.
        com.galvalix.app.utils.FontUtils.setFontName(this.hourText, "BebasNeue_Regular.otf");
        com.galvalix.app.utils.FontUtils.setFontName(this.minuteText, "BebasNeue_Regular.otf");
        com.galvalix.app.utils.FontUtils.setFontName(this.secondText, "BebasNeue_Regular.otf");
        com.galvalix.app.utils.FontUtils.setFontName(this.fixedText, "BebasNeue_Regular.otf");
    }
  }
  public static IncludeRidingBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static IncludeRidingBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (IncludeRidingBottomBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_riding_bottom, root, attachToRoot, bindingComponent);
  }
  public static IncludeRidingBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static IncludeRidingBottomBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then passes through bind's tag check.
    return bind(inflater.inflate(R.layout.include_riding_bottom, null, false), bindingComponent);
  }
  public static IncludeRidingBottomBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static IncludeRidingBottomBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a view carrying this layout's root tag is accepted; any other tag, or a null tag,
    // throws.
    if (!"layout/include_riding_bottom_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new IncludeRidingBottomBinding(bindingComponent, view);
  }
}
