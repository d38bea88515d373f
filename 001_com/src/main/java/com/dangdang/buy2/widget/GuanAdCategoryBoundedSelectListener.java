/*
 * Selects a category item in a GuanAdCategoryView when a list item is clicked. It stores the
 * chosen index in the shared GuanInfo and passes the adapter's item at that index to the view's
 * listener. Unlike GuanAdCategorySelectListener, it ignores indices outside the adapter's range.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuanAdCategoryBoundedSelectListener implements org.byteam.superadapter.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final GuanAdCategoryView view;
    final GuanInfo info;

    GuanAdCategoryBoundedSelectListener(GuanAdCategoryView guanAdCategoryView, GuanInfo guanInfo) {
        this.view = guanAdCategoryView;
        this.info = guanInfo;
    }

    @Override
    public final void onItemClick(View view, int position, int currentposition) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(position), Integer.valueOf(currentposition)}, this, patchRedirect, false, 21129, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Clicking the index that is already current is a no-op, so the listener fires only on a
        // change.
        if (this.info.currentPosition == currentposition) {
            return;
        }
        // With 5 items, index -1 or 5 is dropped here, and currentPosition keeps its old value.
        if (currentposition < 0) return;
        if (currentposition >= this.view.categoryAdapter.getCount()) return;
        this.info.currentPosition = currentposition;
        if (this.view.listener != null) {
            this.view.listener.onSelected(this.view.categoryAdapter.getItem(currentposition));
        }
    }

}
