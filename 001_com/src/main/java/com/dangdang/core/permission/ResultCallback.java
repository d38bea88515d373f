/*
 * Callback type that returns a single boolean result through onResult.
 */
package com.dangdang.core.permission;

public interface ResultCallback {
    void onResult(boolean result);
}
