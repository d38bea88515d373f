/*
 * Declares a view that shows, and exposes, a DDCommonAdapter of BaseModel items.
 */
package com.dangdang.buy2.legendfunny.contracts;

import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.business.vh.common.DDCommonAdapter;

public interface AdapterView2 extends Tag {
    void showAdapter();

    DDCommonAdapter<BaseModel> getAdapter();
}
