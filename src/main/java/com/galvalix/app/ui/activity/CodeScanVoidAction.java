/*
 * Adapts a CodeScanActivity into an RxJava Action1 that passes each emitted value, cast to Void,
 * to its onCloseClicked handler.
 */
package com.galvalix.app.ui.activity;


import rx.functions.Action1;

final class CodeScanVoidAction implements Action1 {
    private final CodeScanActivity activity;

    private CodeScanVoidAction(CodeScanActivity codeScanActivity) {
        this.activity = codeScanActivity;
    }

    public static Action1 create(CodeScanActivity codeScanActivity) {
        return new CodeScanVoidAction(codeScanActivity);
    }

    @Override
    public void call(Object value) {
        // A Void can only be null, so a null value passes the cast; any non-null value would throw
        // ClassCastException.
        this.activity.onCloseClicked((Void) value);
    }
}
