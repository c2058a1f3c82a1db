/*
 * Single-method callback interface whose only method is handed a Bitmap.
 */
package cc.ralnenex.mapmodule.callback;

import android.graphics.Bitmap;

public interface ScreenShotListener {
    void onMapScreenShotListener(Bitmap bitmap);
}
