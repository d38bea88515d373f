/*
 * Moves the category selection held in guanInfo.currentPosition to a tapped adapter row and tells
 * the category view's listener, if set, which GuanInfo was chosen.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class GuanCategoryItemClickListener implements OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final GuanAdCategoryView categoryView;

    final GuanInfo guanInfo;

    GuanCategoryItemClickListener(GuanAdCategoryView guanAdCategoryView, GuanInfo guanInfo) {
        categoryView = guanAdCategoryView;
        this.guanInfo = guanInfo;
    }

    @Override
    public final void onItemClick(View view, int itemViewType, int i) {

        if (PatchProxy.proxy(new Object[]{view, new Integer(itemViewType), new Integer(i)}, this, changeQuickRedirect, false, 25078, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Tapping the current row again changes nothing and sends no callback.
        if (guanInfo.currentPosition == i) {
            return;
        }

        // The index goes straight to getItem, so it must be a valid row of categoryView.adapter.
        guanInfo.currentPosition = i;
        if (categoryView.categoryListener != null) {
            categoryView.categoryListener.onCategorySelected((GuanInfo) categoryView.adapter.getItem(i));
        }
    }
}
