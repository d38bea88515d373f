package com.dangdang.buy2.silver.interceptor;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.listener.ItemInterceptor;
import com.dangdang.buy2.silver.model.BaseModel;

/**
 * Loads a silver floor when the list first binds it; until it has loaded, SilverItemAdapter shows
 * the floor as a placeholder.
 */
public class SilverModelInterceptor implements ItemInterceptor<BaseModel> {

    @Override
    public void beforeBind(int position, BaseModel item) {
        item.loadData();
    }

    @Override
    public void afterBind(DDCommonVH holder, int position, BaseModel item) {
    }
}
