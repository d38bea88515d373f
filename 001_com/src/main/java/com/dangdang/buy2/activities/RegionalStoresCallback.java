/*
 * Applies one page of regional-store products to the activity's list. It clears the loading flag,
 * hides the empty view and records totalPage, then either replaces or appends the products and
 * advances currentPage. The append flag tells a next-page load apart from a fresh one.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.Product;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.RegionalProductResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class RegionalStoresCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final boolean append;
    final RegionalStoresActivity activity;
    final RegionalProductResponse response;
    RegionalStoresCallback(RegionalStoresActivity recommendInfoActivity, RegionalProductResponse response, boolean z) {
        this.activity = recommendInfoActivity;
        this.response = response;
        this.append = z;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6312, new Class[0], void.class).isSupported) {
            return;
        }
        // The whole update is skipped once the activity is finishing, so isLoading stays set and
        // no views are touched.
        if (!this.activity.isFinishing()) {
            this.activity.isLoading = false;
            // 8 is View.GONE, and the 0 used below is View.VISIBLE.
            this.activity.emptyView.setVisibility(8);
            // totalPage is updated even when the product list turns out to be empty.
            this.activity.totalPage = this.response.getTotalPage();
            List<Product> products = this.response.getProducts();
            // An empty result leaves currentPage unchanged. The list is cleared and the empty view
            // appears only for a fresh load, when append is false.
            if (products == null || products.size() <= 0) {
                if (!this.append) {
                    this.activity.adapter.clear();
                    this.activity.emptyView.setVisibility(0);
                }
                return;
            }
            if (!this.append) {
                this.activity.adapter.clear();
            }
            this.activity.adapter.addAll(products);
            // currentPage moves only on a non-empty result; for example, a page of products with
            // currentPage 1 leaves it at 2.
            this.activity.currentPage++;
        }
    }
}
