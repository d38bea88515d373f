package com.dangdang.buy2.legend.contract;

/**
 * A marker type with no methods. The other legend item contracts extend it.
 */
public interface LegendItem {
}
