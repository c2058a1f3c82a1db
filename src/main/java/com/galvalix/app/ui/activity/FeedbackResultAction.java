/*
 * Wraps a FeedBackActivity.FragmentChild as an RxJava Action1 that hands each emitted ApiResult to
 * onFeedbackResult.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;


import rx.functions.Action1;

final class FeedbackResultAction implements Action1 {
    private final FeedBackActivity.FragmentChild child;

    private FeedbackResultAction(FeedBackActivity.FragmentChild fragmentChild) {
        this.child = fragmentChild;
    }

    public static Action1 create(FeedBackActivity.FragmentChild fragmentChild) {
        return new FeedbackResultAction(fragmentChild);
    }

    @Override
    public void call(Object value) {
        // The raw cast accepts an ApiResult with any payload type, and any other object throws
        // ClassCastException.
        this.child.onFeedbackResult((ApiResult) value);
    }
}
