package com.dangdang.buy2.legend.contract;

import com.dangdang.buy2.legend.helper.LegendParams;

/**
 * The page's header part that models hold on to.
 */
public interface LegendNavigationService extends LegendView {
    void navigate(LegendParams params);
}
