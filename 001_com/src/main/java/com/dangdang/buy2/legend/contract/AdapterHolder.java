/*
 * Legend item that exposes a DDCommonAdapter of BaseInfo entries, plus a refresh hook.
 */
package com.dangdang.buy2.legend.contract;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.legend.data.BaseInfo;

public interface AdapterHolder extends LegendItem {

    DDCommonAdapter<BaseInfo> getAdapter();

    void refresh();
}
