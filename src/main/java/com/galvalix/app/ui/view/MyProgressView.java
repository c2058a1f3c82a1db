/*
 * Spinner image view that plays a frame animation held as its background and counts nested run
 * calls. Each run shows the view and increments runCount, and only the first one starts the
 * animation. pause decrements the count and stops and hides the view only when the count falls
 * below one while the view is visible. stop hides it at once whatever the count is.
 */
package com.galvalix.app.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galvalix.app.R;

public class MyProgressView extends ImageView {
    private boolean running = false;
    private AnimationDrawable animation;
    private int runCount = 0;

    public MyProgressView(Context context) {
        super(context);
        this.setBackgroundResource(R.drawable.progress);
        // The background is cast to AnimationDrawable, so the progress resource must be an
        // animation-list.
        this.animation = (AnimationDrawable) this.getBackground();
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundResource(R.drawable.progress);
        this.animation = (AnimationDrawable) this.getBackground();
    }

    public MyProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setBackgroundResource(R.drawable.progress);
        this.animation = (AnimationDrawable) this.getBackground();
    }

    /**
     * Example: run, run, pause leaves runCount at 1 with the spinner still showing; a second pause
     * hides it.
     */
    public void run() {
        if (running) {
            this.setVisibility(VISIBLE);
            runCount++;
        } else {
            this.setVisibility(VISIBLE);
            this.animation.start();
            running = true;
            runCount++;
        }
    }

    public void pause() {
        runCount--;
        // If the view is already not visible here, running and the decremented count are left
        // unchanged.
        if (runCount < 1) {
            if (this.getVisibility() == VISIBLE) {
                running = false;
                // The count is clamped back to 0, so a surplus pause does not carry over to later
                // runs.
                runCount = 0;
                this.animation.stop();
                this.setVisibility(GONE);
            }
        }
    }

    /**
     * Ignores outstanding run calls; the next run starts the animation again with a count of 1.
     */
    public void stop() {
        if (this.getVisibility() == VISIBLE) {
            running = false;
            runCount = 0;
            this.animation.stop();
            this.setVisibility(GONE);
        }
    }

}
