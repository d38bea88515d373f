/*
 * Forwards list changes from the auction navigation widget to the holder's listener. replaceList
 * only removes the given items, while appendList inserts them just below the title row. Both do
 * nothing when the list or the holder's listener is null.
 */
package com.dangdang.buy2.guan;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.AuctionNavigationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 拍卖标题Listener
 */
public final class AuctionTitleListener implements AuctionNavigationView.AuctionNavigationListener {

    public static ChangeQuickRedirect patchRedirect;
    final AuctionTitleVH holder;

    AuctionTitleListener(AuctionTitleVH vh) {
        holder = vh;
    }

    @Override
    public final void replaceList(List<GuanInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 13488, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (list != null && holder.listener != null) {
            // Removal only; no items are inserted in their place here.
            holder.listener.removeItems(list);
        }
    }

    @Override
    public final void appendList(List<GuanInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 13489, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (list != null && holder.listener != null) {
            // Items go in directly after the title row, so a title at layout position 4 inserts
            // from position 5.
            holder.listener.insertItems(holder.getLayoutPosition() + 1, list);
        }
    }
}
