/*
 * Mirrors page changes of an AuctionNavigationView inside GuanFragment in the adapter. Items from
 * a left load are removed. Items from a right load are inserted right after navParentInfo, and the
 * list scrolls back to that parent row. Null lists are ignored.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.AuctionNavigationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GuanAuctionNavigationListener implements AuctionNavigationView.NavigationListener {

    public static ChangeQuickRedirect patchRedirect;

    final GuanFragment fragment;

    GuanAuctionNavigationListener(GuanFragment guanFragment) {
        this.fragment = guanFragment;
    }

    /**
     * @see AuctionNavigationView.NavigationListener#onLeftLoaded(List)
     */
    @Override
    public final void onLeftLoaded(List<GuanInfo> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 10833, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (items != null) {
            fragment.adapter.removeAll(items);
        }

    }

    /**
     * @see AuctionNavigationView.NavigationListener#onRightLoaded(List)
     */
    @Override
    public final void onRightLoaded(List<GuanInfo> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 10834, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (items != null) {
            //将新数据添加到adapter
            if (fragment.navParentInfo != null) {
                // The parent is found by equality in the adapter's current rows. If it is absent
                // (index -1) or there is no navParentInfo, nothing is inserted, so the items never
                // land at an unrelated position.
                int indexOfParent = fragment.adapter.getItems().indexOf(fragment.navParentInfo);
                if (indexOfParent >= 0 && indexOfParent < fragment.adapter.getItemCount()) {
                    // Inserting at the parent index + 1 puts the items directly below the
                    // navigation row; a parent at 3 puts the first new row at 4.
                    fragment.adapter.insertAll(indexOfParent + 1, items);
                    //滚动到父项位置
                    fragment.recyclerView.scrollToPosition(indexOfParent);
                }
            }
        }

    }
}
