package com.dangdang.adapter.vh;

/**
 * A row that tells the list's divider how much space to leave around it.
 */
public interface SpacingProvider {
    int getSpacing();
}
