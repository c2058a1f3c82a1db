// Stand-in for com.isunnyapp.helper.view.CTArc (isunnyapp helper library, not served by any registry):
// an arc drawn with its own paint on a circle given by its centre and radius.
package com.isunnyapp.helper.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class CTArc {
    public final Paint paint = new Paint();
    private final RectF rectF = new RectF();
    private float startAngle;
    private float sweepAngle;

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    public void setRectF(float centerX, float centerY, float radius) {
        rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    public void onDraw(Canvas canvas) {
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
    }
}
