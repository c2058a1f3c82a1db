package cc.ralnenex.mapmodule;

/** A region of the map: its four corners (null where unknown) and the box around them. */
public class RegionBounds {
    public final GeoCoordinate nearLeft;
    public final GeoCoordinate nearRight;
    public final GeoCoordinate farLeft;
    public final GeoCoordinate farRight;
    public final LatLonBounds latLonBounds;

    public RegionBounds(GeoCoordinate nearLeft, GeoCoordinate nearRight, GeoCoordinate farLeft, GeoCoordinate farRight,
                        LatLonBounds latLonBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLonBounds = latLonBounds;
    }
}
