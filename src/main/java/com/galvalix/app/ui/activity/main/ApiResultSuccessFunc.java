/*
 * Rx predicate that turns each emitted ApiResult into its isSuccess() flag.
 */
package com.galvalix.app.ui.activity.main;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Func1;

final class ApiResultSuccessFunc implements Func1 {
    /**
     * Stateless, so create() hands every caller this one shared instance.
     */
    private static final ApiResultSuccessFunc instance = new ApiResultSuccessFunc();

    private ApiResultSuccessFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object newValue) {
        // Any item that is not an ApiResult fails the cast with ClassCastException.
        return ((ApiResult) newValue).isSuccess();
    }
}
