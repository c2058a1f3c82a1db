/*
 * Click listener for a FeedBackActivity.FragmentChild's submit button: each click is first passed
 * to VdsAgent.onClick and then to onSubmitClicked with the clicked view.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class FeedbackSubmitClickListener implements View.OnClickListener {
    private final FeedBackActivity.FragmentChild child;

    private FeedbackSubmitClickListener(FeedBackActivity.FragmentChild fragmentChild) {
        this.child = fragmentChild;
    }

    public static View.OnClickListener create(FeedBackActivity.FragmentChild fragmentChild) {
        return new FeedbackSubmitClickListener(fragmentChild);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent.onClick runs before the handler, so VdsAgent sees the click even if
        // onSubmitClicked throws.
        VdsAgent.onClick(this, view);
        this.child.onSubmitClicked(view);
    }
}
