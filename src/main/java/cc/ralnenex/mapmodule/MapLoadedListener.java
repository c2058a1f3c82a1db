/*
 * Callback given to MapApi.setOnMapChange, run when the map reports it has loaded.
 */
package cc.ralnenex.mapmodule;

public interface MapLoadedListener {
    void onMapLoaded();
}
