/*
 * Response envelope unwrapped by BaseModel: a success flag, the data, and error details, with
 * fields filled only through deserialization.
 */
package com.belnofen.common.model.http.base;

/**
 * Response envelope; on failure error carries the business code and message.
 */
public class CommonResponse<T> {
    private boolean success;
    private String code;
    private String msg;
    private T data;
    private Error error;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    /**
     * Prefers the nested business value and falls back to the top-level one. For example, an error
     * with business_code null yields code.
     */
    public String getErrorCode() {
        return error != null && error.business_code != null ? error.business_code : code;
    }

    public String getErrorMsg() {
        return error != null && error.business_msg != null ? error.business_msg : msg;
    }

    public static class Error {
        private String business_code;
        private String business_msg;
    }
}
