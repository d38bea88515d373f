package com.dangdang.buy2.legend.contract;

/**
 * The page's header part that models hold on to.
 */
public interface LegendNavigationService extends LegendView {
}
