// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptorFactory (AMap 3D map SDK).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    /** Size in pixels of the SDK's own pin, which this stand-in leaves blank. */
    static final int DEFAULT_MARKER_WIDTH = 48;
    static final int DEFAULT_MARKER_HEIGHT = 72;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(Bitmap.createBitmap(DEFAULT_MARKER_WIDTH, DEFAULT_MARKER_HEIGHT, Bitmap.Config.ARGB_8888));
    }
}
