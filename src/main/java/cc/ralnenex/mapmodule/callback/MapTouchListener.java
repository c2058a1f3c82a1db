/*
 * Single-method callback interface that is handed a touch MotionEvent.
 */
package cc.ralnenex.mapmodule.callback;

import android.view.MotionEvent;

public interface MapTouchListener {
    void onTouch(MotionEvent motionEvent);
}
