// Stand-in for com.isunnyapp.helper.view.CTText (isunnyapp helper library, not served by any registry):
// a text drawn with its own paint, centred on its point.
package com.isunnyapp.helper.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class CTText {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float x;
    private float y;

    public CTText() {
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // The text is placed by its point alone, so a new view size changes nothing.
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    public void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, x, y - (metrics.ascent + metrics.descent) / 2, paint);
    }
}
