/*
 * Draws a horizontal row of equal dots, one per page, and redraws whenever a colour, the count or
 * the selected page changes. Dot radius and gap are set in density-independent units and converted
 * to pixels once, in the constructor. Only page selection moves the highlight, since scroll
 * callbacks do nothing, so it jumps rather than slides.
 */
package com.galvalix.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of dots, one per page, centred in the indicator: the current page's dot in the circle colour,
 * the others in the unselected colour.
 */
public class CircleNoticeNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int circleColor;
    private int mUnSelCircleColor;
    private int circleCount;
    private int currentIndex;

    public CircleNoticeNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setmUnSelCircleColor(int unSelCircleColor) {
        this.mUnSelCircleColor = unSelCircleColor;
        invalidate();
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example with density 2 (radius 6, spacing 16) and 3 dots: rowWidth = 36 + 32 = 68; in a
        // 200 px wide view the first centre is (200 - 68) / 2 + 6 = 72, then 100 and 128. The max
        // keeps zero dots from giving a negative gap.
        float rowWidth = circleCount * 2 * radius + Math.max(circleCount - 1, 0) * spacing;
        float x = (getWidth() - rowWidth) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            // currentIndex starts at 0, so the first dot is highlighted before any selection; an
            // index at or past circleCount highlights none.
            paint.setColor(i == currentIndex ? circleColor : mUnSelCircleColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
