/*
 * Holds two strings, validate_key and code_url, with getters and setters and no logic.
 */
package com.galvalix.app.model.dto;

public class Validate {
    private String validate_key;
    private String code_url;

    public String getCode_url() {
        return code_url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public String getValidate_key() {
        return validate_key;
    }

    public void setValidate_key(String validate_key) {
        this.validate_key = validate_key;
    }
}
