/*
 * Gives the adapter each model's view type: the viewType field of a ViewTypeItem, or -1 for
 * anything else, which the factory maps to no view holder.
 */
package com.dangdang.discovery.biz.hotBang;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.discovery.biz.hotBang.model.ViewTypeItem;

public final class HotBangItemTypeBinder extends DefaultVHCallback {
    final BookHotBangActivity activity;

    HotBangItemTypeBinder(BookHotBangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemType(int i, Object o) {
        if (o instanceof ViewTypeItem) {
            return ((ViewTypeItem) o).viewType;
        }
        return -1;
    }
}
