package com.dangdang.buy2.legend.contract;

/**
 * What the page runs once an item's view has been bound or its animation ended.
 */
public interface LegendItemAction {
    void onDo();
}
