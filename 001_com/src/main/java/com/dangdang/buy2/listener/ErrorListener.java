/*
 * Callback that receives an error message string through onError.
 */
package com.dangdang.buy2.listener;

public interface ErrorListener {
    void onError(String message);
}
