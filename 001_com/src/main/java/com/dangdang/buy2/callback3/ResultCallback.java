/*
 * Single-method callback that hands back a result of any type as an Object.
 */
package com.dangdang.buy2.callback3;

public interface ResultCallback {
    void onResult(Object result);
}
