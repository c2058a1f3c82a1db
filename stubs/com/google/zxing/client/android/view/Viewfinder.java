// Stands in for the viewfinder interface of the zxing capture library (com.google.zxing.client.android), which no
// registry here serves: the view drawn over the camera preview (the app's ViewfinderView).
package com.google.zxing.client.android.view;

import android.graphics.Bitmap;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.camera.CameraManager;

public interface Viewfinder {

    void setCameraManager(CameraManager cameraManager);

    void drawViewfinder();

    void drawResultBitmap(Bitmap barcode);

    void addPossibleResultPoint(ResultPoint point);
}
