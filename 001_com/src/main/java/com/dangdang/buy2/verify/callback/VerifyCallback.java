/*
 * Callback with two outcomes: an integer error code, or a key-value result.
 */
package com.dangdang.buy2.verify.callback;

public interface VerifyCallback {
    void onError(int code);

    void onResult(String key, String value);
}
