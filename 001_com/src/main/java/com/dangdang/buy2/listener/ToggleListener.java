/*
 * Callback that receives a position together with its expanded flag.
 */
package com.dangdang.buy2.listener;

public interface ToggleListener {
    void onToggle(int position, boolean isExpanded);
}
