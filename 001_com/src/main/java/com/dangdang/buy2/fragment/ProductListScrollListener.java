/*
 * Scroll listener that loads the next page of the collection list when scrolling changes state
 * while the last data row is visible. It uses end-of-data tests like the handler's, based on the
 * loaded item count and the size of the last batch.
 */
package com.dangdang.buy2.fragment;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 收藏列表的滚动事件
 */
public final class ProductListScrollListener implements AbsListView.OnScrollListener {
    final MyCollectionProductFragment fragment;

    ProductListScrollListener(MyCollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PatchProxy.proxy(new Object[]{view, scrollState}, this, patchRedirect, false, 11029, new Class[]{AbsListView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Subtracting the footer count turns the last visible position into a data index. For
        // example, with 20 items and one footer the last position is 20, and 20 minus 1 footer
        // gives 19, which matches the count 20 minus 1.
        if (fragment.wishListView.getLastVisiblePosition() - fragment.wishListView.getFooterViewsCount() == (fragment.adapter.getCount() - 1)) {
            // Loading stops once all items are loaded or the last batch held 1 to 9 items. An
            // empty last batch does not stop it here.
            if (fragment.wishes.size() == fragment.totalPages || fragment.wishRequest.getWishList().size() != 0 && fragment.wishRequest.getWishList().size() < 10) {
                return;
            }
            fragment.loadMore();
        }
    }
}
