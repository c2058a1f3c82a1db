package cc.ralnenex.mapmodule.callback;

import cc.ralnenex.mapmodule.MarkerInfo;

public interface MarkerClickListener {
    /** @return true when the click is taken (the map then opens no info window) */
    boolean onMarkerClick(MarkerInfo markerInfo);
}
