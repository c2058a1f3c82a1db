// Stands in for the viewfinder interface of the zxing capture library (com.google.zxing.client.android, obfuscated
// a.a), which no registry here serves: the view drawn over the camera preview (the app's ViewfinderView).
package com.google.zxing.client.android.a;

import android.graphics.Bitmap;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.camera.CameraManager;

public interface a_2 {

    void setCameraManager(CameraManager cameraManager);

    void drawViewfinder();

    void drawResultBitmap(Bitmap barcode);

    void addPossibleResultPoint(ResultPoint point);
}
