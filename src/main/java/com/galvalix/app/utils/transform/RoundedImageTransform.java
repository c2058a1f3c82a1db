/*
 * Picasso transformation that draws the source through a bitmap shader into a same-sized
 * round-cornered rectangle, recycles the source and returns the new bitmap.
 */
package com.galvalix.app.utils.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/** Picasso transformation that rounds the image's corners (8 dp). */
public class RoundedImageTransform implements Transformation {

    /**
     * Pixels from the system display density: at density 3.0 the radius is 24 px.
     */
    private final float radius = 8 * Resources.getSystem().getDisplayMetrics().density;

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // The radius is part of the cache key, so images rounded at a different radius are cached
        // apart.
        return "rounded(" + radius + ")";
    }
}
