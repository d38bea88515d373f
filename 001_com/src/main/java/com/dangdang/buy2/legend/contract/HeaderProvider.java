/*
 * Legend item that supplies a LegendState to be used as its header.
 */
package com.dangdang.buy2.legend.contract;

import com.dangdang.buy2.legend.filter2.LegendState;

public interface HeaderProvider extends LegendItem {

    LegendState getHeader();
}
