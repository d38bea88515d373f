/*
 * Pairs a result code, such as 103 for an already-paid order, with untyped data that getData casts
 * to whatever type the caller assigns it to.
 */
package com.dangdang.buy2.paycenter.event;

public class PayResult {
    private int code;
    private Object data;

    public PayResult(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public final int getCode() {
        return code;
    }

    public final <T> T getData() {
        return (T) data;
    }
}
