/*
 * Reacts to an auction navigation view's load callbacks by editing the host list through the view
 * holder's click listener. Items loaded on the left are removed, and items loaded on the right are
 * inserted just below the holder's row.
 */
package com.dangdang.buy2.guan;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.AuctionNavigationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class AuctionTitleNavigationListener implements AuctionNavigationView.NavigationListener {
    public static ChangeQuickRedirect patchRedirect;
    final AuctionTitleVH vh;

    AuctionTitleNavigationListener(AuctionTitleVH vh) {
        this.vh = vh;
    }

    @Override
    public final void onLeftLoaded(List<GuanInfo> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 11495, new Class[]{List.class}, Void.TYPE).isSupported) return;
        if (items != null && vh.clickListener != null) {
            vh.clickListener.removeItems(items);
        }
    }

    @Override
    public final void onRightLoaded(List<GuanInfo> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 11496, new Class[]{List.class}, Void.TYPE).isSupported) return;
        if (items != null && vh.clickListener != null) {
            // The insert index is offset by one so the new rows start directly after this holder's
            // own row. For example, a holder at layout position 4 inserts at 5.
            vh.clickListener.insertItems(vh.getLayoutPosition() + 1, items);
        }
    }
}
