/*
 * Hooks called when a holder binds an item and when an item is clicked.
 */
package com.dangdang.business.vh.common.callback;

import com.dangdang.business.vh.common.base.DDCommonVH;

public interface VHCallback<T> {
    void onItemBind(DDCommonVH vh, int position, T model);

    void onItemClick(int position, T model);
}
