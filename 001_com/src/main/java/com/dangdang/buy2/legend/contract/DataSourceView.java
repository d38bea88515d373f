/*
 * A LegendView that exposes a LegendDataSource, the type FilterPresenter.setDataSourceView
 * accepts.
 */
package com.dangdang.buy2.legend.contract;

import com.dangdang.buy2.legend.data.LegendDataSource;

public interface DataSourceView extends LegendView {
    LegendDataSource getDataSource();
}
