/*
 * Callback with a single onClear notification.
 */
package com.dangdang.buy2.legend.contract;

public interface RefreshCallback {

    void onClear();
}
