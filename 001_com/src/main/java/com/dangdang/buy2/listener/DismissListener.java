/*
 * Callback with one method, onDismiss, that takes no arguments and returns nothing.
 */
package com.dangdang.buy2.listener;

public interface DismissListener {
    void onDismiss();
}
