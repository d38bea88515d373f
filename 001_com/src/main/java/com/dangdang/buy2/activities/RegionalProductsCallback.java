/*
 * Handles one page of products from the district product request for the regional stores screen.
 * It ignores results once the activity is finishing, clears the loading-more flag, hides the empty
 * view, and records the maximum page count. A non-empty page either replaces the adapter's
 * products on a fresh load or extends them when appending, and then advances pageIndex.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.model.Product;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.DistrictProductRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class RegionalProductsCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final boolean append;
    final DistrictProductRequest request;
    final RegionalStoresActivity activity;

    RegionalProductsCallback(RegionalStoresActivity activity, DistrictProductRequest request, boolean append) {
        this.activity = activity;
        this.request = request;
        this.append = append;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5147, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returning here leaves loadingMore, pageCount and the adapter untouched while the screen
        // is being torn down.
        if (this.activity.isFinishing()) {
            return;
        }
        // loadingMore is cleared before the result is examined, so it is false on every path past
        // the finishing check, including an empty page.
        this.activity.loadingMore = false;
        this.activity.emptyView.setVisibility(View.GONE);
        // pageCount is taken from every response, even one that carries no products.
        activity.pageCount = this.request.getMaxPage();
        List<Product> list = this.request.getProducts();
        if (list != null && list.size() > 0) {
            if (!this.append) {
                activity.storesAdapter.clearProducts();
            }
            this.activity.storesAdapter.addProducts(list);
            // pageIndex advances only when products arrive. For example, a page of 20 products
            // moves it from 1 to 2, while an empty page leaves it unchanged.
            this.activity.pageIndex++;
            return;
        }
        // An empty result clears the list and shows the empty view only on a fresh load; an empty
        // further page keeps the products already shown.
        if (!this.append) {
            activity.storesAdapter.clearProducts();
            this.activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
