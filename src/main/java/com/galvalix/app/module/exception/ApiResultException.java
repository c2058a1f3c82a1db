/*
 * A Throwable that carries a business error message, which RxHelper turns into an ApiResult
 * message.
 */
package com.galvalix.app.module.exception;

/**
 * ApiResult 异常
 */
public class ApiResultException extends Throwable {

    public ApiResultException(String message) {
        super(message);
    }


}
