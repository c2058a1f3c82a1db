package com.galvalix.app.ui.activity;

import com.galvalix.app.ui.view.KeyboardListenRelativeLayout;

import java.lang.invoke.LambdaForm$Hidden;

final class FeedbackKeyboardListener implements KeyboardListenRelativeLayout.KeyboardStateListener {
    private final FeedBackActivity.FragmentChild child;

    private FeedbackKeyboardListener(FeedBackActivity.FragmentChild fragmentChild) {
        this.child = fragmentChild;
    }

    public static KeyboardListenRelativeLayout.KeyboardStateListener lambdaFactory$(FeedBackActivity.FragmentChild fragmentChild) {
        return new FeedbackKeyboardListener(fragmentChild);
    }

    @Override
    @LambdaForm$Hidden
    public void onKeyboardStateChanged(int i) {
        FeedBackActivity.FragmentChild.access$6900(this.child, i);
    }
}
