package cc.ralnenex.mapmodule.callback;

import cc.ralnenex.mapmodule.CameraState;

/** The camera moved (each step) and came to rest; callers override what they need. */
public abstract class CameraChangeListener {
    public void onCameraChange(CameraState cameraState) {
    }

    public abstract void onCameraChangeFinish(CameraState cameraState);
}
