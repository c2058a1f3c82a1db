/*
 * Holds the outcome of an unlock request as a success flag and a description.
 */
package com.galvalix.app.model.dto;

public class ReqUnlock {
    private boolean success;
    private String desc;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Both setters return this, so a result can be built in one chained expression.
     */
    public ReqUnlock setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public ReqUnlock setDesc(String desc) {
        this.desc = desc;
        return this;
    }
}
