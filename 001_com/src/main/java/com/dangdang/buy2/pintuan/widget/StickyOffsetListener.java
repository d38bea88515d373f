package com.dangdang.buy2.pintuan.widget;

/**
 * Told by {@link StickyItemDecoration} when the list's sort header reaches the top (offset 0: the
 * sticky copy is to show) and when it scrolls back down (the sticky copy is to hide).
 */
public interface StickyOffsetListener {
    void onOffsetChanged(int scrollOffset);

    void onStickyReset();
}
