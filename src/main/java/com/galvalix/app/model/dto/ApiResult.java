/*
 * Generic envelope for one server reply: T is the payload type chosen by the caller, and the other
 * fields describe the outcome. A field absent from the parsed reply keeps its Java default, so
 * success reads false and code, message and data read null.
 */
package com.galvalix.app.model.dto;

/**
 * 服务器返回的统一结果: success, code, message, data
 */
public class ApiResult<T> {
    private boolean success;
    private String code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
