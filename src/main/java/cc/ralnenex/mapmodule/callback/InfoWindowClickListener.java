/*
 * Callback interface that is handed the marker whose info window was clicked.
 */
package cc.ralnenex.mapmodule.callback;

import cc.ralnenex.mapmodule.MarkerInfo;

public interface InfoWindowClickListener {
    void onInfoWindowClick(MarkerInfo markerInfo);
}
