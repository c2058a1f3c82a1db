package com.galvalix.app.ui.activity;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class CodeScanVoidAction implements Action1 {
    private final CodeScanActivity activity;

    private CodeScanVoidAction(CodeScanActivity codeScanActivity) {
        this.activity = codeScanActivity;
    }

    public static Action1 lambdaFactory$(CodeScanActivity codeScanActivity) {
        return new CodeScanVoidAction(codeScanActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        CodeScanActivity.access$6600(this.activity, (Void) obj);
    }
}
