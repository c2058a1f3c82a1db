package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.invoke.LambdaForm$Hidden;

final class FeedbackOtherClickListener implements View.OnClickListener {
    private final FeedBackActivity.FragmentChild child;

    private FeedbackOtherClickListener(FeedBackActivity.FragmentChild fragmentChild) {
        this.child = fragmentChild;
    }

    public static View.OnClickListener lambdaFactory$(FeedBackActivity.FragmentChild fragmentChild) {
        return new FeedbackOtherClickListener(fragmentChild);
    }

    @Override
    @LambdaForm$Hidden
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        FeedBackActivity.FragmentChild.access$7600(this.child, view);
    }
}
