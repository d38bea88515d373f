/*
 * Callback that receives a new int position through onPositionChanged.
 */
package com.dangdang.buy2.listener;

public interface PositionListener {
    void onPositionChanged(int position);
}
