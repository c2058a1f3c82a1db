// Stands in for the capture activity of the zxing capture library (com.google.zxing.client.android; zxing's
// CaptureActivity), which no registry here serves. The camera is a device: while resumed this opens it
// through CameraManager and asks for one preview frame at a time; each frame it is handed (onPreviewFrame, a
// YUV/NV21 frame as the camera delivers it) is decoded with zxing core's QRCodeReader over the framing rectangle.
// A found code is delivered to handleDecode(Result, Bitmap) as a real capture would, and no further frame is asked for until
// restartPreviewAfterDelay; a frame without a code asks for the next one.
package com.google.zxing.client.android;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.client.android.view.Viewfinder;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public abstract class CaptureActivity extends AppCompatActivity implements Camera.PreviewCallback, ResultPointCallback {
    private static final String TAG = "CaptureActivity";

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only QR codes are decoded here, unlike zxing's CaptureActivity, which decodes with a
     * MultiFormatReader over the formats it is asked for.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private CameraManager cameraManager;
    private Viewfinder viewfinderView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, this);
    }

    /** Sets up the window; a subclass sets its content after calling it. */
    protected void initWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** The viewfinder drawn over the preview. */
    protected abstract Viewfinder getViewfinderView();

    /** The surface the preview is shown on. */
    protected abstract SurfaceView getSurfaceView();

    public abstract int getLayoutId();

    /** A barcode was found: its result and a grey image of the decoded area. */
    protected abstract void handleDecode(Result result, Bitmap barcode);

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraManager = new CameraManager(getApplication());
        viewfinderView = getViewfinderView();
        viewfinderView.setCameraManager(cameraManager);
        try {
            cameraManager.openDriver(getSurfaceView().getHolder());
            cameraManager.startPreview();
            restartPreview();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "the camera can't be opened", e);
        }
    }

    @Override
    protected void onPause() {
        handler.removeCallbacksAndMessages(null);
        cameraManager.stopPreview();
        cameraManager.closeDriver();
        super.onPause();
    }

    public void restartPreviewAfterDelay(long delayMS) {
        handler.postDelayed(this::restartPreview, delayMS);
    }

    private void restartPreview() {
        viewfinderView.drawViewfinder();
        cameraManager.requestPreviewFrame(this);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Decoding runs on the thread the camera calls back on, which is the main thread when the
        // camera was opened from onResume. zxing's CaptureActivity hands each frame to its own
        // decode thread instead.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, size.width, size.height);
        Result result = null;
        if (source != null) {
            try {
                result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            } catch (ReaderException e) {
                // no code in this frame
            } finally {
                reader.reset();
            }
        }
        if (result == null) {
            cameraManager.requestPreviewFrame(this);
            return;
        }
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        Bitmap barcode = Bitmap.createBitmap(pixels, 0, width, width, source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        viewfinderView.drawResultBitmap(barcode);
        handleDecode(result, barcode);
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }
}
