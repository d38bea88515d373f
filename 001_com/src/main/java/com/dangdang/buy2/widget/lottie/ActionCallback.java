/*
 * Declares a single no-argument callback, onAction, for callers to implement.
 */
package com.dangdang.buy2.widget.lottie;

public interface ActionCallback {
    void onAction();
}
