/*
 * Moves the category selection in guanInfo.currentPosition to a clicked index and reports the
 * matching adapter item to the category view's listener, if one is set.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class GuanCategorySelectListener implements OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final GuanAdCategoryView categoryView;

    final GuanInfo guanInfo;

    GuanCategorySelectListener(GuanAdCategoryView categoryView, GuanInfo guanInfo) {
        this.categoryView = categoryView;
        this.guanInfo = guanInfo;
    }

    @Override
    public final void onItemClick(View view, int itemViewType, int selectIndex) {

        if (PatchProxy.proxy(new Object[]{view, new Integer(itemViewType), new Integer(selectIndex)}, this, changeQuickRedirect, false, 25080, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Selecting the current index again sends no callback.
        if (guanInfo.currentPosition == selectIndex) {
            return;
        }
        // An index outside the adapter is dropped without changing state. With 3 rows, index 3 or
        // -1 is ignored and 0 to 2 are accepted.
        if (selectIndex >= 0 && selectIndex < categoryView.adapter.getCount()) {
            guanInfo.currentPosition = selectIndex;
            if (categoryView.categoryListener != null) {
                categoryView.categoryListener.onCategorySelected((GuanInfo) categoryView.adapter.getItem(selectIndex));
            }
        }
    }
}
