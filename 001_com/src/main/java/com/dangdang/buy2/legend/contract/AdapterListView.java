/*
 * A LegendView backed by a DDCommonAdapter of BaseModel items that can refresh its list.
 */
package com.dangdang.buy2.legend.contract;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.legendfunny.data.BaseModel;

public interface AdapterListView extends LegendView {
    DDCommonAdapter<BaseModel> getAdapter();

    void refreshList();

    /** The sort bar's list/grid switch. */
    void showCategory();
}
