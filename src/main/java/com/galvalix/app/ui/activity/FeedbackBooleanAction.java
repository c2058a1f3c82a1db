/*
 * Wraps a FeedBackActivity.FragmentChild as an RxJava Action1, so each emitted Boolean reaches its
 * onDialogConfirmed method.
 */
package com.galvalix.app.ui.activity;


import rx.functions.Action1;

final class FeedbackBooleanAction implements Action1 {
    private final FeedBackActivity.FragmentChild child;

    private FeedbackBooleanAction(FeedBackActivity.FragmentChild fragmentChild) {
        this.child = fragmentChild;
    }

    public static Action1 create(FeedBackActivity.FragmentChild fragmentChild) {
        return new FeedbackBooleanAction(fragmentChild);
    }

    @Override
    public void call(Object value) {
        // A value that is not a Boolean fails the cast with ClassCastException, while null is
        // passed through unchanged.
        this.child.onDialogConfirmed((Boolean) value);
    }
}
