/*
 * Gives every sort item the same view type, 0. Along the way it marks whether each item is the
 * last one in the popup's sort list.
 */
package com.dangdang.buy2.legend.widget;

import com.dangdang.buy2.legend.data.SortInfo;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * item类型
 */
public final class LegendSortItemTypeProvider extends DefaultVHCallback {
    public static ChangeQuickRedirect patchRedirect;

    final LegendNormalSortPopupWindow popupWindow;

    LegendSortItemTypeProvider(LegendNormalSortPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public int getItemType(int position, Object item) {
        SortInfo.LegendSortItem sortItem = (SortInfo.LegendSortItem) item;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, sortItem}, this, patchRedirect, false, 14313, new Class[]{int.class, SortInfo.LegendSortItem.class}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // isLast is written on every call, so an item that moves away from the end is reset. With
        // an empty list, size() - 1 is -1 and no position matches.
        if (position == popupWindow.sortItems.size() - 1) {
            sortItem.isLast = true;
        } else {
            sortItem.isLast = false;
        }
        return 0;
    }
}
