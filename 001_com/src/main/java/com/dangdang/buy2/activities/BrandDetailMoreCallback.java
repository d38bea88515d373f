/*
 * Handles responses for later pages of the brand detail list by appending products to the
 * activity's existing items without clearing them. pageCount is taken from every response, and
 * pageNumber moves forward only when a page actually brings products.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.WorthDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BrandDetailMoreCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandDetailActivity activity;
    final WorthDetailRequest response;

    BrandDetailMoreCallback(BrandDetailActivity brandDetailActivity, WorthDetailRequest brandDetailRequest) {
        this.activity = brandDetailActivity;
        this.response = brandDetailRequest;
    }

    @Override
    public void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3599, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing()) {
            this.activity.loadingNextPage = false;
            this.activity.pageCount = this.response.getMaxPage();
            List<BaseModel> items = this.response.getProducts();
            // The footer check uses pageNumber before the increment below; with pageNumber 3 and
            // pageCount 3 the footer is hidden.
            if (this.activity.pageNumber < this.activity.pageCount) {
                this.activity.adapter.showFooter();
            } else {
                this.activity.adapter.hideFooter();
            }
            // An empty or null page leaves items, the adapter and pageNumber unchanged.
            if (items != null && items.size() > 0) {
                this.activity.items.addAll(items);
                this.activity.adapter.notifyDataSetChanged();
                this.activity.pageNumber++;
            }
        }
    }
}
