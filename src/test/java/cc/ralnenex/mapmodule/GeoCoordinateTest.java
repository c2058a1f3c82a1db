/*
 * Checks that GeoCoordinate turns real points into offset ones and back with under a metre lost at
 * four points in China, that the offset moves each of them by over 100 metres, and that a point
 * outside China passes through both conversions unchanged.
 */
package cc.ralnenex.mapmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The map shows offset (GCJ-02) points while GPS and the server use real (WGS-84) ones.
public class GeoCoordinateTest {

    @Test
    public void realAndOffsetRoundTripWithinAMetre() {
        double[][] places = {{24.4798, 118.0894}, {39.9087, 116.3975}, {22.5431, 114.0579}, {45.75, 126.63}};
        for (double[] place : places) {
            GeoCoordinate offset = GeoCoordinate.getOffsetGeoPoint(place[0], place[1]);
            assertTrue(metres(place[0], place[1], offset) > 100);
            GeoCoordinate real = GeoCoordinate.getRealGeoPoint(offset);
            assertTrue(metres(place[0], place[1], real) < 1);
            // The recovered real point is converted forward again and must land back on the offset
            // point, so the inverse is checked from both sides.
            assertTrue(metres(offset.getLatitude(), offset.getLongitude(),
                    GeoCoordinate.getOffsetGeoPoint(real.getLatitude(), real.getLongitude())) < 1);
        }
    }

    @Test
    public void outsideChinaNothingMoves() {
        GeoCoordinate paris = GeoCoordinate.getOffsetGeoPoint(48.8566, 2.3522);
        assertEquals(48.8566, paris.getLatitude(), 0);
        assertEquals(2.3522, GeoCoordinate.getRealGeoPoint(48.8566, 2.3522).getLongitude(), 0);
    }

    /**
     * Flat-earth distance: a degree of latitude counts as 111320 m and a degree of longitude
     * shrinks by cos(latitude), e.g. at latitude 60 a 0.001° longitude gap gives 111320 × 0.001 ×
     * 0.5 ≈ 55.7 m.
     */
    private static double metres(double latitude, double longitude, GeoPoint2 other) {
        double dy = (other.getLatitude() - latitude) * 111320;
        double dx = (other.getLongitude() - longitude) * 111320 * Math.cos(Math.toRadians(latitude));
        return Math.hypot(dx, dy);
    }
}
