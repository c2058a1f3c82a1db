/*
 * Binds three string variables, hour, minute and cost, to the fragment_pause layout and exposes
 * its text views and buttons. Each setter stores its value, sets its own dirty bit and schedules a
 * rebind. executeBindings copies and clears the bits under the lock, then updates only the views
 * whose mask matches. Whether hour is null decides which of two layouts is visible, so the hour
 * value also switches the screen between its two states. Fonts are applied only on a full refresh,
 * which the constructor triggers.
 */
package com.galvalix.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalix.app.R;

public class FragmentPauseBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Ten id-only views fill slots 7 to 16; slots 1 to 6 are views with binding expressions.
    viewsWithIds.put(R.id.tv_borrow_time, 7);
    viewsWithIds.put(R.id.tv_title_min, 8);
    viewsWithIds.put(R.id.tv_title_all_h, 9);
    viewsWithIds.put(R.id.tv_title_all_min, 10);
    viewsWithIds.put(R.id.tv_time_info, 11);
    viewsWithIds.put(R.id.tv_title_cost, 12);
    viewsWithIds.put(R.id.tv_cost_info, 13);
    viewsWithIds.put(R.id.tv_bike_no, 14);
    viewsWithIds.put(R.id.btn_resume, 15);
    viewsWithIds.put(R.id.btn_stop, 16);
  }
  // views
  public final com.isunnyapp.helper.view.ButtonTextView btnResume;
  public final com.isunnyapp.helper.view.ButtonTextView btnStop;
  public final RelativeLayout rootLayout;
  public final LinearLayout infoLayout;
  public final RelativeLayout contentLayout;
  public final TextView hourText;
  public final TextView minuteText;
  public final TextView bikeNoText;
  public final TextView borrowTimeText;
  public final TextView costValueText;
  public final TextView costInfoText;
  public final TextView minuteLabel;
  public final TextView timeInfoText;
  public final TextView allHourTitle;
  public final TextView allMinuteText;
  public final TextView costTitleText;
  public final TextView minuteTitleText;
  // variables
  private String hour;
  private String minute;
  private String cost;
  /**
   * Bit 0x1 is hour, 0x2 minute, 0x4 cost and 0x8 full refresh; -1 sets all of them until the
   * constructor replaces the value with 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentPauseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Seventeen slots: the root at 0, six bound views at 1 to 6, and ten id-only views.
    final Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.btnResume = (com.isunnyapp.helper.view.ButtonTextView) bindings[15];
    this.btnStop = (com.isunnyapp.helper.view.ButtonTextView) bindings[16];
    this.infoLayout = (LinearLayout) bindings[3];
    this.infoLayout.setTag(null);
    this.contentLayout = (RelativeLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.hourText = (TextView) bindings[4];
    this.hourText.setTag(null);
    this.minuteText = (TextView) bindings[5];
    this.minuteText.setTag(null);
    this.bikeNoText = (TextView) bindings[14];
    this.borrowTimeText = (TextView) bindings[7];
    this.costValueText = (TextView) bindings[6];
    this.costValueText.setTag(null);
    this.costInfoText = (TextView) bindings[13];
    // minuteLabel (slot 2) is bound to the same minute value as minuteText.
    this.minuteLabel = (TextView) bindings[2];
    this.minuteLabel.setTag(null);
    this.timeInfoText = (TextView) bindings[11];
    this.allHourTitle = (TextView) bindings[9];
    this.allMinuteText = (TextView) bindings[10];
    this.costTitleText = (TextView) bindings[12];
    this.minuteTitleText = (TextView) bindings[8];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone covers everything, because each mask in executeBindings includes bit 0x8.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
        // Ids 4, 5 and 2 map to hour, minute and cost. The value must be a String or null, since
        // other types fail the cast. Unknown ids return false.
        case 4 :
            setH((String) variable);
            return true;
        case 5 :
            setMin((String) variable);
            return true;
        case 2 :
            setCost((String) variable);
            return true;
    }
    return false;
  }

  /**
   * Null is accepted; at the next pass it shows contentLayout and hides infoLayout.
   */
  public void setH(String hour) {
    this.hour = hour;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    // The views change only on the next executeBindings, not inside this call.
    super.requestRebind();
  }
  public String getH() {
    return this.hour;
  }
  /**
   * Marks only bit 0x2, so the next pass rewrites the two minute views and leaves layout
   * visibility alone.
   */
  public void setMin(String minute) {
    this.minute = minute;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  public String getMin() {
    return this.minute;
  }
  /**
   * Marks bit 0x4, which updates costValueText only.
   */
  public void setCost(String cost) {
    this.cost = cost;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public String getCost() {
    return this.cost;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock keeps a value set during the pass for the next one.
      mDirtyFlags = 0;
    }
    // Local copies keep every view in one pass on the same values.
    java.lang.String hour = this.hour;
    java.lang.String minute = this.minute;
    boolean hourIsNull = false;
    java.lang.String cost = this.cost;
    int infoLayoutVisibility = 0;
    int contentLayoutVisibility = 0;

    // Mask 0x9 means hour changed or a full refresh was requested.
    if ((dirtyFlags & 0x9L) != 0) {
                hourIsNull = hour == null;
            if((dirtyFlags & 0x9L) != 0) {
                if(hourIsNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // the info layout is shown only once an hour value is known
            contentLayoutVisibility = hourIsNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            // Example: a null hour makes contentLayout VISIBLE and infoLayout INVISIBLE, and an
            // hour of "1" gives the reverse. INVISIBLE keeps the hidden layout's space, so the
            // surrounding layout does not shift.
            infoLayoutVisibility = hourIsNull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0x9L) != 0) {
        this.infoLayout.setVisibility(infoLayoutVisibility);
        this.contentLayout.setVisibility(contentLayoutVisibility);
        // hourText gets the same hour string that chose the visibility, null included.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.hourText, hour);
    }
    // Fonts depend on no variable, so they are applied only on a full refresh (bit 0x8), not after
    // each setter call.
    if ((dirtyFlags & 0x8L) != 0) {
        // The same font file name is passed to FontUtils.setFontName for each of the four bound
        // number views.
        com.galvalix.app.utils.FontUtils.setFontName(this.hourText, "BebasNeue_Regular.otf");
        com.galvalix.app.utils.FontUtils.setFontName(this.minuteText, "BebasNeue_Regular.otf");
        com.galvalix.app.utils.FontUtils.setFontName(this.costValueText, "BebasNeue_Regular.otf");
        com.galvalix.app.utils.FontUtils.setFontName(this.minuteLabel, "BebasNeue_Regular.otf");
    }
    // Mask 0xa means minute changed or a full refresh. Example: setMin("05") sets 0x2; 0x2 & 0xa
    // is nonzero, so both minute views show "05", while 0x2 & 0x9 is zero, so visibility is
    // untouched.
    if ((dirtyFlags & 0xaL) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.minuteText, minute);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.minuteLabel, minute);
    }
    // Mask 0xc means cost changed or a full refresh.
    if ((dirtyFlags & 0xcL) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.costValueText, cost);
    }
  }
  public static FragmentPauseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentPauseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentPauseBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_pause, root, attachToRoot, bindingComponent);
  }
  public static FragmentPauseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentPauseBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.fragment_pause, null, false), bindingComponent);
  }
  public static FragmentPauseBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentPauseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The view must carry this layout's root tag, or a RuntimeException is thrown.
    if (!"layout/fragment_pause_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentPauseBinding(bindingComponent, view);
  }
}
