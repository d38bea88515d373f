/*
 * Records in the shared GuanInfo which category item in a GuanAdCategoryView was clicked, and
 * passes the adapter's item at that index to the view's listener. The third click argument is
 * taken as the index. A repeat click on the current index does nothing.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuanAdCategorySelectListener implements org.byteam.superadapter.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final GuanAdCategoryView view;
    final GuanInfo info;

    GuanAdCategorySelectListener(GuanAdCategoryView guanAdCategoryView, GuanInfo guanInfo) {
        this.view = guanAdCategoryView;
        this.info = guanInfo;
    }

    @Override
    public final void onItemClick(android.view.View itemView, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 21127, new Class[]{android.view.View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.info.currentPosition == position) {
            return;
        }
        // The index is stored and looked up without a range check, so it has to lie within the
        // adapter's items.
        this.info.currentPosition = position;
        if (this.view.listener != null) {
            this.view.listener.onSelected(this.view.categoryAdapter.getItem(position));
        }
    }

}
