/*
 * Listener interface that receives the start and end of a changed range as two ints.
 */
package com.dangdang.buy2.index;

public interface OnRangeChangedListener {

    void onRangeChanged(final int start, final int end);
}
