package com.dangdang.buy2.legend.contract;

/**
 * A part of the search list's page (its data source, product list, filter bar, header) that a
 * model asks the page for by its interface.
 */
public interface LegendView {
}
