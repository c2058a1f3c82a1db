/*
 * Wraps the fragment_itinerary_map layout, giving typed access to its root RelativeLayout and to
 * the LinearLayout found by the ll_map id. It has no variables and no observed fields. Its
 * dirty-flag cycle therefore only records that a refresh was requested, and executeBindings clears
 * that record without touching any view.
 */
package com.galvalix.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalix.app.R;

public class FragmentItineraryMapBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  static {
    // Null tells mapBindings that this layout includes no other layouts.
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // ll_map has no binding expression, so it is located by id and stored in slot 1.
    viewsWithIds.put(R.id.ll_map, 1);
  }
  // views
  public final LinearLayout mapLayout;
  private final RelativeLayout rootLayout;
  private long mDirtyFlags = -1L;

  public FragmentItineraryMapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero observed local fields, so onFieldChange never has a field to handle.
    super(bindingComponent, root, 0);
    // Two slots: the root at 0 and the map container at 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
    this.mapLayout = (LinearLayout) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Only the root carries a binding tag; mapLayout was found by id and keeps its tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag and means a full refresh was requested.
        mDirtyFlags = 0x1L;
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
    // No variables exist, so every id is reported as unknown.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags is the whole pass, which makes hasPendingBindings return false
      // afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static FragmentItineraryMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentItineraryMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentItineraryMapBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_itinerary_map, root, attachToRoot, bindingComponent);
  }
  public static FragmentItineraryMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentItineraryMapBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.fragment_itinerary_map, null, false), bindingComponent);
  }
  public static FragmentItineraryMapBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentItineraryMapBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a view tagged as this layout's root may be bound; anything else throws.
    if (!"layout/fragment_itinerary_map_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentItineraryMapBinding(bindingComponent, view);
  }
}
