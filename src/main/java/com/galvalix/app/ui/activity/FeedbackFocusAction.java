/*
 * Binds a FeedBackActivity.FragmentChild and a View into an RxJava Action1, passing each emitted
 * Long together with the stored view to scrollToFocusedField.
 */
package com.galvalix.app.ui.activity;

import android.view.View;


import rx.functions.Action1;

final class FeedbackFocusAction implements Action1 {
    private final FeedBackActivity.FragmentChild child;
    private final View view;

    private FeedbackFocusAction(FeedBackActivity.FragmentChild fragmentChild, View view) {
        this.child = fragmentChild;
        this.view = view;
    }

    public static Action1 create(FeedBackActivity.FragmentChild fragmentChild, View view) {
        return new FeedbackFocusAction(fragmentChild, view);
    }

    @Override
    public void call(Object value) {
        // The view is fixed when create is called, so one instance always scrolls to the same
        // field, whatever value arrives.
        this.child.scrollToFocusedField(this.view, (Long) value);
    }
}
