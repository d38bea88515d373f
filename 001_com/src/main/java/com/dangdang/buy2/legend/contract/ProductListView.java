/*
 * A LegendView that refreshes its list and binds a single LegendItem.
 */
package com.dangdang.buy2.legend.contract;

public interface ProductListView extends LegendView {
    void refreshList();

    void bindItem(LegendItem legendItem);
}
