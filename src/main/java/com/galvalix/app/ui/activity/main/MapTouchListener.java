/*
 * A map-module touch callback that hands every MotionEvent, unchanged, to
 * FragmentAround.handleRidingTouch, keeping touch logic in the fragment.
 */
package com.galvalix.app.ui.activity.main;

import android.view.MotionEvent;

final class MapTouchListener implements cc.ralnenex.mapmodule.callback.MapTouchListener{
  private final FragmentAround around;

  private MapTouchListener(FragmentAround around) {
    this.around = around;
  }

  public static cc.ralnenex.mapmodule.callback.MapTouchListener create(FragmentAround around) {
    return new MapTouchListener(around);
  }

  @Override
  public void onTouch(MotionEvent event) {
    this.around.handleRidingTouch(event);
  }
}
