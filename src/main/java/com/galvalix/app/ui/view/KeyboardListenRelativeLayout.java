/*
 * Tracks the largest bottom edge seen across layouts and compares each new layout against it. A
 * first drop below that mark reports a show, and a return to the mark reports a hide. hasKeyboard
 * keeps each transition from being reported twice.
 */
package com.galvalix.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Tells its listener when the soft keyboard shows (-3) or hides (-2): the keyboard shrinks this layout
 * below the tallest height it has been laid out at.
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {
    private static final int KEYBOARD_STATE_SHOW = -3;
    private static final int KEYBOARD_STATE_HIDE = -2;

    private boolean hasInit = false;
    private boolean hasKeyboard = false;
    private int maxBottom;
    private KeyboardStateListener listener;

    public interface KeyboardStateListener {
        void onKeyboardStateChanged(int state);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardStateChangedListener(KeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The first layout only records the baseline and reports nothing.
        if (!hasInit) {
            hasInit = true;
            maxBottom = b;
            return;
        }
        // Example: first layout b = 1800; the keyboard opens and b = 1000 < 1800, so show is sent;
        // it closes and b = 1800 again, so hide is sent. A taller layout only raises the mark.
        maxBottom = Math.max(maxBottom, b);
        if (b < maxBottom && !hasKeyboard) {
            hasKeyboard = true;
            notifyState(KEYBOARD_STATE_SHOW);
        } else if (b == maxBottom && hasKeyboard) {
            hasKeyboard = false;
            notifyState(KEYBOARD_STATE_HIDE);
        }
    }

    private void notifyState(int state) {
        if (listener != null) {
            listener.onKeyboardStateChanged(state);
        }
    }
}
