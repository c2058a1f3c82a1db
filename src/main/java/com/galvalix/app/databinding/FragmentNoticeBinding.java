/*
 * Wraps the fragment_notice layout and exposes, by id, a ViewPager and a PagerTabStrip under a
 * RelativeLayout root. No variables or observed fields exist, so setVariable always returns false
 * and a binding pass only resets the single dirty bit. Nothing in this class configures the pager
 * or strip; that is left to whoever holds the public fields.
 */
package com.galvalix.app.databinding;

import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalix.app.R;

public class FragmentNoticeBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Both views are found by id: viewpager goes to slot 1 and tabstrip to slot 2.
    viewsWithIds.put(R.id.viewpager, 1);
    viewsWithIds.put(R.id.tabstrip, 2);
  }
  // views
  private final RelativeLayout rootLayout;
  public final PagerTabStrip tabStrip;
  public final ViewPager viewPager;
  private long mDirtyFlags = -1L;

  public FragmentNoticeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots; the root at 0 is the only view with a binding tag.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slot 2 holds the tab strip and slot 1 the pager, matching the id table.
    this.tabStrip = (PagerTabStrip) bindings[2];
    this.viewPager = (ViewPager) bindings[1];
    setRootTag(root);
    // Sets bit 0x1 and schedules the first pass, which has no views to update.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag means a full refresh was requested.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True only between invalidateAll and the next executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    // No variables, so every variableId returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // There is nothing to bind, so clearing the flags completes the pass.
      mDirtyFlags = 0;
    }
  }
  public static FragmentNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentNoticeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_notice, root, attachToRoot, bindingComponent);
  }
  public static FragmentNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentNoticeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflated with no parent and then checked by bind like any other view.
    return bind(inflater.inflate(R.layout.fragment_notice, null, false), bindingComponent);
  }
  public static FragmentNoticeBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentNoticeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view whose tag differs from this layout's root tag, or is null, throws a RuntimeException.
    if (!"layout/fragment_notice_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentNoticeBinding(bindingComponent, view);
  }
}
