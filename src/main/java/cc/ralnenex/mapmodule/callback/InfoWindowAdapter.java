package cc.ralnenex.mapmodule.callback;

import android.view.View;

import cc.ralnenex.mapmodule.MarkerInfo;

/** Gives the view of a marker's info window. */
public interface InfoWindowAdapter {
    View getInfoWindow(MarkerInfo markerInfo);
}
