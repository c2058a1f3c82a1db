/*
 * Keeps the last used location in preferences under "use_loc" as a latitude#longitude string and
 * restores it as a point.
 */
package com.galvalix.app.config;

import cc.ralnenex.core.base.preferences.PreferenceHelper;
import cc.ralnenex.mapmodule.GeoCoordinate;

public class LocationCache {

    // Restores the point stored as "latitude#longitude"
    public static GeoCoordinate getLastLoc() {

        GeoCoordinate point = null;

        String locStr = PreferenceHelper.getString("use_loc", "");

        // Returns null unless the string splits into exactly two parts that both parse. For
        // example, "1.5#2.5" gives a point, while "#2.5" (parsing the empty part fails) and
        // "1#2#3" (three parts) give null.
        if (!locStr.equals("") && locStr.contains("#")) {
            String[] strs = locStr.split("#");
            if (strs.length == 2)
                try {
                    point = GeoCoordinate.getOffsetGeoPoint(Double.parseDouble(strs[0]), Double.parseDouble(strs[1]));

                } catch (Exception e) {

                }
        }
        return point;
    }

    public static void putLastLoc(GeoCoordinate point) {
        if (point != null) {
            // The value is saved after getRealGeoPoint conversion, and getLastLoc runs the stored
            // numbers through getOffsetGeoPoint when reading.
            point = GeoCoordinate.getRealGeoPoint(point);
            PreferenceHelper.putString("use_loc", point.getLatitude() + "#" + point.getLongitude());
        }
    }


    public static int getId() {
        return 1;
    }
}
