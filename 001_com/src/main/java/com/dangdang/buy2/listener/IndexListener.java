/*
 * Callback that receives a new int index through onIndexChanged.
 */
package com.dangdang.buy2.listener;

public interface IndexListener {
    void onIndexChanged(int index);
}
