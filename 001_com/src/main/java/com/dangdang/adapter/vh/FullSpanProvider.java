package com.dangdang.adapter.vh;

/**
 * A view holder that tells a staggered grid whether its item spans all columns.
 */
public interface FullSpanProvider {

    boolean isFullSpan();
}
