/*
 * Mutable holder for a request's token, version, code and message. setCode, setToken and
 * setVersion return this so they can be chained, while setMessage returns nothing and so ends a
 * chain.
 */
package com.dangdang.live.data;

public class RequestParams {
    private String message;
    private String token;
    /**
     * code and version start at 0 until set, and version has no getter here.
     */
    private int code;
    private int version;

    public final int getCode() {
        return code;
    }

    public final RequestParams setCode(int code) {
        this.code = code;
        return this;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final RequestParams setToken(String token) {
        this.token = token;
        return this;
    }

    public final String getToken() {
        return token;
    }

    public final RequestParams setVersion(int version) {
        this.version = version;
        return this;
    }
}
