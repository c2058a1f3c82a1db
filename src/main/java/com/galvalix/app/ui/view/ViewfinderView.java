package com.galvalix.app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galvalix.app.R;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.client.android.view.Viewfinder;

import java.util.ArrayList;
import java.util.List;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the scan line
 * animation and result points.
 */
public final class ViewfinderView extends View implements
    Viewfinder {

  private static final int[] pulseAlphas = {0, 64, 128, 192, 255, 192, 128, 64};

  private final Paint maskPaint;
  private final Paint framePaint;
  private Bitmap scannerBoxBitmap;
  private final int maskColor;
  private final int resultMaskColor;
  private final int laserColor;
  private final int resultPointColor;
  private int scanLineOffset;
  private int pulseIndex;
  private float density;
  private CameraManager cameraManager;
  private Bitmap resultBitmap;
  private List<ResultPoint> possibleResultPoints;
  private List<ResultPoint> lastPossibleResultPoints;

  // This constructor is used when the class is built from an XML resource.
  public ViewfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);

    maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // DST_OUT clears whatever is already drawn under the shape, so this paint cuts a see-through
    // window into the mask.
    framePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

    Resources resources = getResources();
    maskColor = Color.parseColor("#60000000");
    resultMaskColor = Color.parseColor("#b0000000");
    laserColor = Color.parseColor("#ffFFFFFF");
    resultPointColor = Color.parseColor("#c0ffbd21");
    pulseIndex = 0;
    possibleResultPoints = new ArrayList<>(5);
    lastPossibleResultPoints = null;

    density = resources.getDisplayMetrics().density;
    scannerBoxBitmap = BitmapFactory.decodeResource(context.getResources(),
        R.drawable.code_scanner_box);
  }

  /**
   * Sets the camera manager to use
   *
   * @param cameraManager Camera manager object used by the
   *                      com.google.zxing.client.android
   */
  @Override
  public void setCameraManager(CameraManager cameraManager) {
    this.cameraManager = cameraManager;
  }

  @SuppressLint("DrawAllocation")
  @Override
  public void onDraw(Canvas canvas) {
    // Nothing is drawn until a camera manager is set and both framing rects exist. No redraw is
    // scheduled from this path either.
    if (cameraManager == null) {
      return;
    }
    Rect framingRect = cameraManager.getFramingRect();
    Rect previewFramingRect = cameraManager.getFramingRectInPreview();

    if (framingRect == null || previewFramingRect == null) {
      return;
    }

    // Get the dimensions of the canvas to redraw the mask on the full widget
    int width = canvas.getWidth();
    int height = canvas.getHeight();

    // Draw the exterior (i.e. outside the framing rect) darkened
    maskPaint.setColor(resultBitmap != null ? resultMaskColor : maskColor);
    canvas.drawRect(0, 0, width, height, maskPaint);

    // This must come after the full-view mask: the mask is painted first, then the rounded frame
    // area is cleared out of it.
    canvas.drawRoundRect(new RectF(framingRect.left, framingRect.top, framingRect.right, framingRect.bottom), 10, 10, framePaint);

    maskPaint.setAntiAlias(true);
    maskPaint.setFilterBitmap(true);
    maskPaint.setDither(true);
    // The division is done in integers before the float assignment, so a 600 px frame with a 501
    // px bitmap gives 49, not 49.5. The same margin is used for the top offset.
    float frameMarginPx = (framingRect.width() - scannerBoxBitmap.getWidth()) / 2;
    maskPaint.setAlpha(255);
    canvas.drawBitmap(scannerBoxBitmap, framingRect.left + frameMarginPx, framingRect.top + frameMarginPx, maskPaint);

    if (resultBitmap != null) {
      // Draw the opaque result bitmap over the scanning rectangle
      maskPaint.setAlpha(255);
      canvas.drawBitmap(resultBitmap, null, framingRect, maskPaint);
    } else {
      // Draw the moving scan line to show decoding is active
      maskPaint.setColor(laserColor);
      // Advanced on every scanning frame and wraps after eight steps.
      pulseIndex = (pulseIndex + 1) % pulseAlphas.length;
      // middle is read before stepping, so the first frame draws the line at the top. The line
      // moves 5 px per frame and wraps at the frame height, so the frame height must not be zero
      // or the modulo throws.
      int middle = framingRect.top + scanLineOffset;
      scanLineOffset += 5;
      scanLineOffset %= framingRect.height();
      canvas.drawRect(framingRect.left + 2, middle - 2, framingRect.right - 1, middle + 2, maskPaint);

      // Maps points from preview coordinates into view coordinates, e.g. a 600 px frame over a 300
      // px preview rect gives 2.0.
      float scaleX = (float) framingRect.width() / previewFramingRect.width();
      float scaleY = (float) framingRect.height() / previewFramingRect.height();

      // Each batch of points is drawn twice. It is drawn first large at alpha 160, then on the
      // next frame small at alpha 80 as the last batch, and is then dropped. Meanwhile a fresh
      // list collects new points.
      List<ResultPoint> currentPossible = possibleResultPoints;
      List<ResultPoint> currentLast = lastPossibleResultPoints;
      int frameLeft = framingRect.left;
      int frameTop = framingRect.top;
      if (currentPossible.isEmpty()) {
        lastPossibleResultPoints = null;
      } else {
        possibleResultPoints = new ArrayList<>(5);
        lastPossibleResultPoints = currentPossible;
        maskPaint.setAlpha(160);
        maskPaint.setColor(resultPointColor);
        // addPossibleResultPoint locks the same list, so a point added from another thread cannot
        // change it during iteration.
        synchronized (currentPossible) {
          for (ResultPoint point : currentPossible) {
            canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                frameTop + (int) (point.getY() * scaleY),
                6.0f, maskPaint);
          }
        }
      }
      if (currentLast != null) {
        maskPaint.setAlpha(80);
        maskPaint.setColor(resultPointColor);
        synchronized (currentLast) {
          for (ResultPoint point : currentLast) {
            canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                frameTop + (int) (point.getY() * scaleY),
                3.0f, maskPaint);
          }
        }
      }

      // Request another update at the animation interval, but only repaint the framing area,
      // not the entire viewfinder mask.
      postInvalidateDelayed(30L, framingRect.left - 6, framingRect.top - 6,
          framingRect.right + 6, framingRect.bottom + 6);
    }
  }

  @Override
  public void drawViewfinder() {
    // The field is cleared before recycling, so a later onDraw does not draw the recycled bitmap.
    Bitmap resultBitmap = this.resultBitmap;
    this.resultBitmap = null;
    if (resultBitmap != null) {
      resultBitmap.recycle();
    }
    invalidate();
  }

  /**
   * The result bitmap is not kept; this only requests a redraw.
   *
   * @param barcode An image of the decoded barcode.
   */
  @Override
  public void drawResultBitmap(Bitmap barcode) {
    invalidate();
  }

  @Override
  public void addPossibleResultPoint(ResultPoint point) {
    // The list is read once because onDraw may swap in a new one. Holding the lock keeps the add
    // and trim atomic against the drawing loop.
    List<ResultPoint> points = possibleResultPoints;
    synchronized (points) {
      points.add(point);
      int size = points.size();
      // Above 20 points only the newest 10 are kept, e.g. 21 points drop the first 11.
      if (size > 20) {
        // trim it
        points.subList(0, size - 10).clear();
      }
    }
  }

}
