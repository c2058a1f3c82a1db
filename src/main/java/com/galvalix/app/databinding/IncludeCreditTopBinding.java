/*
 * Wraps the include_credit_top layout: a LinearLayout root holding a credit score text and a level
 * text, both located by id. With no variables or observed fields, its binding pass only resets the
 * dirty bit. Nothing in this class writes to the two text views.
 */
package com.galvalix.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalix.app.R;

public class IncludeCreditTopBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Both text views are id-only: the score goes to slot 1 and the level to slot 2.
    viewsWithIds.put(R.id.tv_credit_score, 1);
    viewsWithIds.put(R.id.tv_level, 2);
  }
  // views
  private final LinearLayout rootLayout;
  public final TextView creditScoreText;
  public final TextView levelText;
  /**
   * -1 marks everything dirty until invalidateAll in the constructor narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public IncludeCreditTopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots; only the root at 0 has a binding tag to clear.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.creditScoreText = (TextView) bindings[1];
    this.levelText = (TextView) bindings[2];
    setRootTag(root);
    // Schedules a first pass, which only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single full-refresh flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Uses the same lock as executeBindings, so this check cannot interleave with the clear.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    // No variables; every id is unknown and returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so nothing reports changes here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Nothing else to do, because no view depends on a variable.
      mDirtyFlags = 0;
    }
  }
  public static IncludeCreditTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static IncludeCreditTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (IncludeCreditTopBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_credit_top, root, attachToRoot, bindingComponent);
  }
  public static IncludeCreditTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static IncludeCreditTopBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Builds the layout detached from any parent, then validates and wraps it through bind.
    return bind(inflater.inflate(R.layout.include_credit_top, null, false), bindingComponent);
  }
  public static IncludeCreditTopBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static IncludeCreditTopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A null tag or another layout's tag throws, so a binding is never built for the wrong view.
    if (!"layout/include_credit_top_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new IncludeCreditTopBinding(bindingComponent, view);
  }
}
