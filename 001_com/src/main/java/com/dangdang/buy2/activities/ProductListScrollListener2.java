/*
 * Loads the next page of a product list when scrolling stops with the adapter's last item visible.
 * Each action has its own stop rules. For the bang and promo lists, loading stops when the adapter
 * already holds the request's total count or when fewer than 10 products are loaded. For category
 * and coupon lists, it stops on an empty adapter, fewer than 10 products, or pageNumber greater
 * than pageIndex. Any other action always loads.
 */
package com.dangdang.buy2.activities;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Product list scroll listener - loads next page when reaching bottom.
 */
public final class ProductListScrollListener2 implements AbsListView.OnScrollListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ActivityBaseProductList list;

    ProductListScrollListener2(ActivityBaseProductList list) {
        this.list = list;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, 1877, new Class[]{AbsListView.class, int.class}, void.class).isSupported) {
            // scrollState 0 is SCROLL_STATE_IDLE. Footer rows are subtracted so the last visible
            // position lines up with the adapter's last index. Example: 20 items plus one footer
            // gives last visible 20, minus 1 footer equals 19, which equals 20 - 1.
            if (scrollState == 0 && list.listView.getLastVisiblePosition() - list.listView.getFooterViewsCount() == list.productAdapter.getCount() - 1) {
                if (!list.action.equals("list_bang2_list")) {
                    if (list.action.equals("get_promo_by_id")) {
                        // Either condition is enough to skip loading.
                        if (list.productAdapter.getCount() == list.promoRequest.getTotalCount() || list.products.size() < 10) {
                            return;
                        }
                    } else if (list.action.equals("get_products_by_category") || list.action.equals("get_coupon_products")) {
                        if (list.productAdapter.getCount() == 0 || list.products.size() < 10 || list.pageNumber > list.pageIndex) {
                            return;
                        }
                    }
                } else if (list.productAdapter.getCount() == list.bangListRequest.getTotalCount() || list.products.size() < 10) {
                    return;
                }

                // This is reached when no action-specific check returned, including actions that
                // have no check at all.
                ActivityBaseProductList.loadNextPage(list);
            }
        }
    }
}
