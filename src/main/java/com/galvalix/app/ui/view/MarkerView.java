/*
 * Image view that switches between an animated marker and a static one. start loads a frame
 * animation and plays it; stop replaces it with a static drawable, which also takes the animation
 * off the view.
 */
package com.galvalix.app.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.galvalix.app.R;

public class MarkerView extends AppCompatImageView {
    public MarkerView(Context context) {
        super(context);
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // The drawable is cast straight to AnimationDrawable, so this resource must inflate to an
        // animation-list or the cast throws.
        setImageResource(R.drawable.anim_marker_centers);
        ((AnimationDrawable) getDrawable()).start();
    }

    public void stop() {
        setImageResource(R.drawable.marker_center);
    }
}
