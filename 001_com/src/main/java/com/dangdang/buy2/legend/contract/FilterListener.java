/*
 * Legend item that is handed a LegendParams object through bindHelper.
 */
package com.dangdang.buy2.legend.contract;

import com.dangdang.buy2.legend.helper.LegendParams;

public interface FilterListener extends LegendItem {

    void bindHelper(final LegendParams params);
}
