/*
 * Applies one product-page reply to GiantMallActivity's list, footer and paging state. The
 * activity creates it with its request and a loadMore flag. callBack first copies the total and
 * category name, then either replaces or extends the adapter's items. After a non-empty page it
 * advances pageNum and shows either the no-more view or the loading view. An empty fresh load
 * clears the list and shows the empty view, while an empty load-more changes nothing further.
 */
package com.dangdang.buy2.giantmall;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.GiantMallProductsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Answer of one product page of GiantMallActivity: a fresh load replaces the list, a load-more
 * appends it; ten products a page, so the page after total/10 (rounded up) is the end.
 */
public final class ProductsRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallActivity activity;
    final GiantMallProductsRequest request;
    final boolean loadMore;

    ProductsRequestCallback(GiantMallActivity activity, GiantMallProductsRequest request, boolean loadMore) {
        this.activity = activity;
        this.request = request;
        this.loadMore = loadMore;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports the call as supported, the method returns before any activity
        // state is touched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11409, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared first, so another page can be asked for even when this reply brings no products.
        activity.loadingMore = false;
        activity.totalItems = request.total;
        activity.totalNumber = request.total;
        activity.updateCategoryName(request.categoryName);
        // Example: total 25 gives 25/10 = 2 plus one for the remainder, so 3 pages; total 30 gives
        // exactly 3; total 0 gives 0.
        int totalPages = request.total % 10 > 0 ? request.total / 10 + 1 : request.total / 10;
        activity.emptyView.setVisibility(View.GONE);
        List<BaseProductInfo> products = request.getProducts();
        if (products != null && !products.isEmpty()) {
            if (!loadMore) {
                activity.adapter.clear();
            }
            activity.adapter.addAll(products);
            if (!activity.adapter.hasFooterView()) {
                activity.adapter.addFooterView(activity.footerView);
            }
            activity.pageNum++;
            // Example: with 3 pages, the list is marked finished once the incremented pageNum
            // reaches 4.
            activity.noMoreData = activity.pageNum > totalPages;
            activity.noMoreView.setVisibility(activity.noMoreData ? View.VISIBLE : View.GONE);
            activity.loadingView.setVisibility(activity.noMoreData ? View.GONE : View.VISIBLE);
            if (!loadMore) {
                activity.recyclerView.scrollToPosition(0);
            }
        } else if (!loadMore) {
            activity.adapter.clear();
            activity.adapter.removeFooterView();
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
