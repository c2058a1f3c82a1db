package cc.ralnenex.mapmodule;

/** A box on the map, by its south-west and north-east corners. */
public class LatLonBounds {
    public final GeoCoordinate southwest;
    public final GeoCoordinate northeast;

    public LatLonBounds(GeoCoordinate southwest, GeoCoordinate northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
