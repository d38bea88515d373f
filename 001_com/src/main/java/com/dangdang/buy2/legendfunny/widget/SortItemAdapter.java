/*
 * Supplies item types for the sort popup's list and, as a side effect, sets each SortItem's
 * selected flag. Only the item at the last index of the popup's sortItems gets selected = true.
 * Every other item gets false. The returned type is always 0 unless a Robust patch supplies
 * another.
 */
package com.dangdang.buy2.legendfunny.widget;

import com.dangdang.buy2.legendfunny.data.SortModel;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * description : 排序弹层列表的条目类型，同时标记最后一项
 */
public final class SortItemAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect patchRedirect;
    final LegendNormalSortPopupWindow popupWindow;

    SortItemAdapter(LegendNormalSortPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final int getItemType(int index, Object data) {
        // Data that is not a SortModel.SortItem throws ClassCastException before the patch check
        // runs.
        SortModel.SortItem adapter = (SortModel.SortItem) data;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{index, adapter}, this, patchRedirect, false, 14755, new Class[]{int.class, SortModel.SortItem.class}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // With 3 items, index 2 is marked selected and indexes 0 and 1 are cleared. A flag is only
        // updated when the list asks for that item's type.
        if (index == popupWindow.sortItems.size() - 1) {
            adapter.selected = true;
        } else {
            adapter.selected = false;
        }

        return 0;
    }
}
