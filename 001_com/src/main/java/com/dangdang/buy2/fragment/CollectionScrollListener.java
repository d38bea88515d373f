/*
 * Starts loading the next wish-list page when scrolling changes state while the last data row is
 * on screen and more items remain.
 */
package com.dangdang.buy2.fragment;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectionScrollListener implements AbsListView.OnScrollListener {

    public static ChangeQuickRedirect redirect = null;

    final MyCollectionProductFragment fragment;

    CollectionScrollListener(MyCollectionProductFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PatchProxy.proxy(new Object[] { view, scrollState }, this, redirect, false, 12979,
                new Class[] { AbsListView.class, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        // Footer rows are subtracted so the test hits on the last data row. For example, with 20
        // items and one footer, a last visible position of 20 gives 20 - 1 = 19, which equals 20 -
        // 1.
        if (fragment.listView.getLastVisiblePosition() - fragment.listView.getFooterViewsCount() == fragment.adapter.getCount() - 1) {
            // No load happens when wishList already holds totalCount items, or when the last reply
            // had between 1 and 9 items. An empty last reply does not stop it here.
            if (fragment.wishList.size() == fragment.totalCount || fragment.wishListRequest.getWishList().size() != 0
                    && fragment.wishListRequest.getWishList().size() < 10) {
                return;
            }
            MyCollectionProductFragment.access$21900(this.fragment);
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
