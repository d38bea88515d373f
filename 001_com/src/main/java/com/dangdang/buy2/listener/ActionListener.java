/*
 * Callback with one method, onAction, that takes no arguments and returns nothing.
 */
package com.dangdang.buy2.listener;

public interface ActionListener {
    void onAction();
}
