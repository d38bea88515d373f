/*
 * Takes a list of submitted legend items and reports the item classes it supports.
 */
package com.dangdang.buy2.legend.contract;

import java.util.List;

public interface ItemListProvider {

    void submitItems(List<LegendItem> items);

    Class[] getSupportedClasses();
}
