/*
 * Path view that, beneath the superclass's path drawing, also paints a filled circle in
 * mainRedColor whose size follows a caller-set ratio. The ratio is multiplied by six, so the
 * circle reaches full size and finished becomes true once the ratio is at least 1/6. reset does
 * not clear anything at once: it sets a pending flag and requests a redraw, and that redraw draws
 * nothing and clears both flags.
 */
package com.galvalix.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.galvalix.app.R;
import com.eftimoff.androipathview.PathView;

public class MyPathView extends PathView {
    public MyPathView(Context context) {
        super(context);
        initPaint();
    }

    public boolean isFinished() {
        return finished;
    }

    float ratio;
    Paint paint;

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public MyPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.mainRedColor));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    boolean resetPending = false;
    boolean finished = false;

    @Override
    protected void onDraw(Canvas canvas) {
        if(!resetPending) {
            // getWidth()/2 is integer division (width 201 gives 100), and cy equals cx, so the
            // circle sits centered in the top square of the view.
            float cx = canvas.getWidth() / 2;
            float cy = cx;
            float finalRatio = 6 * ratio;
            if (finalRatio >= 1) {
                finished = true;
                canvas.drawCircle(cx, cy, cx, paint);
            } else if (finalRatio > 0) {
                // The radius grows from 0.9·cx to cx; for example cx 100 and ratio 0.1 give
                // finalRatio 0.6, addR 6 and radius 100 + 6 − 10 = 96. A ratio of 0 or less draws
                // no circle.
                float addR = (finalRatio) * (cx / 10);
                canvas.drawCircle(cx, cy, cx + addR - (cx / 10), paint);
            }
            // Drawn after the circle, so the path stays on top of it.
            super.onDraw(canvas);
        }else {
            // The reset frame skips super.onDraw as well, so the path is also left undrawn for
            // that frame.
            finished = false;
            resetPending = false;
        }
    }

    public void reset() {
        resetPending = true;
        // postInvalidate may be called from any thread, unlike invalidate.
        postInvalidate();
    }
}
