// Stands in for DensityUtil of the isunnyapp helper library (com.isunnyapp.helper), which no registry here serves.
// Converts dp to pixels with the display density.
package com.isunnyapp.helper;

import android.content.res.Resources;

public class DensityUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
