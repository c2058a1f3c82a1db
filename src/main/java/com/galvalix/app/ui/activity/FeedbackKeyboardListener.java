/*
 * Turns a FeedBackActivity.FragmentChild into the keyboard-state listener that
 * KeyboardListenRelativeLayout expects, so the fragment gets each state change without
 * implementing the interface itself.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.ui.view.KeyboardListenRelativeLayout;


final class FeedbackKeyboardListener implements KeyboardListenRelativeLayout.KeyboardStateListener {
    private final FeedBackActivity.FragmentChild child;

    private FeedbackKeyboardListener(FeedBackActivity.FragmentChild fragmentChild) {
        this.child = fragmentChild;
    }

    public static KeyboardListenRelativeLayout.KeyboardStateListener create(FeedBackActivity.FragmentChild fragmentChild) {
        return new FeedbackKeyboardListener(fragmentChild);
    }

    @Override
    public void onKeyboardStateChanged(int i) {
        // The int state is forwarded unchanged, and its meaning is defined by
        // KeyboardListenRelativeLayout.
        this.child.onKeyboardStateChanged(i);
    }
}
