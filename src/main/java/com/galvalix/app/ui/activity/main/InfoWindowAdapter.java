/*
 * A map-module info-window adapter that delegates view creation to
 * FragmentAround.inflateInfoWindow, so the fragment decides what each marker's popup shows. The
 * View the fragment returns is handed back to the map as it is.
 */
package com.galvalix.app.ui.activity.main;

import android.view.View;

final class InfoWindowAdapter implements cc.ralnenex.mapmodule.callback.InfoWindowAdapter{
  private final FragmentAround around;

  private InfoWindowAdapter(FragmentAround around) {
    this.around = around;
  }

  public static cc.ralnenex.mapmodule.callback.InfoWindowAdapter create(FragmentAround around) {
    return new InfoWindowAdapter(around);
  }

  @Override
  public View getInfoWindow(cc.ralnenex.mapmodule.MarkerInfo marker) {
    return this.around.inflateInfoWindow(marker);
  }
}
