/*
 * Forwards recommendation callbacks to the holder's listener. refresh becomes an item click with a
 * null item, and bindItem passes its item and attributes through unchanged. Each callback does
 * nothing while the holder has no listener.
 */
package com.dangdang.buy2.home.viewholder;

import com.dangdang.buy2.home.display.HomeItemListener;
import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.buy2.recommend.model.ProductAttr;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendCallbackListener implements HomeItemListener {


    final HomeRecommendVH holder;

    RecommendCallbackListener(HomeRecommendVH holder) {
        this.holder = holder;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void refresh() {
        // A supported Robust patch replaces the refresh handling.
        if (PatchProxy.proxy(new Object[]{null}, this, patchRedirect, false, 14835, new Class[]{RecommendItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (holder.listener != null) {
            // Closing clears the focused item: the click is reported with no item.
            holder.listener.onItemClick(null);
        }
    }

    @Override
    public final void bindItem(RecommendItem recommendItem, ProductAttr productAttr) {
        // A supported Robust patch replaces the bind handling.
        if (PatchProxy.proxy(new Object[]{recommendItem, productAttr}, this, patchRedirect, false, 14836, new Class[]{RecommendItem.class, ProductAttr.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener is read from the holder on every call, so one set later takes effect
        // without building a new callback object.
        if (holder.listener != null) {
            holder.listener.onItemBind(recommendItem, productAttr);
        }
    }
}
