package com.dangdang.buy2.legend.contract;

import java.util.List;

/**
 * A list model that needs parts of the page: the model factory asks the page for one view per
 * class of getDependencies() and hands them back, in that order, to setViews.
 */
public interface ModelDependent {
    Class[] getDependencies();

    void setViews(List<LegendView> views);
}
