/*
 * Handles the first-page response for the brand detail list and writes the results straight into
 * the activity's fields. On a good response it replaces the list with the returned products,
 * updates the page count and title, sets the footer and the empty view, and fills categories only
 * if none are stored yet. On a bad response it shows the error layout. pageNumber goes up only
 * when products arrive, so it counts pages actually loaded, and the next callback's footer check
 * depends on it.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.model.WorthCategory;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.WorthDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BrandDetailLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandDetailActivity activity;
    final WorthDetailRequest response;

    BrandDetailLoadCallback(BrandDetailActivity brandDetailActivity, WorthDetailRequest brandDetailRequest) {
        this.activity = brandDetailActivity;
        this.response = brandDetailRequest;
    }

    @Override
    public void callBack() {
        // The isFinishing check stops updates to a screen that is closing, including the error
        // layout.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3598, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing()) {
            if (this.response.checkResponse()) {
                // Resets loadingNextPage so the loading flag does not stay set after this
                // response.
                this.activity.loadingNextPage = false;
                this.activity.dismissErrorLayout();
                List<BaseModel> items = this.response.getProducts();
                this.activity.pageCount = this.response.getMaxPage();
                // The response title is used only when the activity has no brand name yet, so a
                // name set earlier wins.
                if (TextUtils.isEmpty(this.activity.brandName)) {
                    this.activity.brandName = this.response.getTitle();
                    this.activity.setTitleInfo(this.activity.brandName);
                }
                this.activity.emptyView.setVisibility(View.GONE);
                // The list is cleared first because this is a full reload, unlike the append done
                // by BrandDetailMoreCallback for later pages.
                this.activity.items.clear();
                // The footer check uses pageNumber before the increment below; for example,
                // pageNumber 1 with pageCount 3 shows the footer.
                if (this.activity.pageNumber < this.activity.pageCount) {
                    this.activity.adapter.showFooter();
                } else {
                    this.activity.adapter.hideFooter();
                }
                if (items != null && items.size() > 0) {
                    this.activity.items.addAll(items);
                    this.activity.adapter.notifyDataSetChanged();
                    this.activity.pageNumber++;
                } else {
                    this.activity.adapter.notifyDataSetChanged();
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                }
                if ("1".equals(this.response.getCoupon())) {
                    this.activity.couponButton.setVisibility(View.VISIBLE);
                }
                List<WorthCategory> categories = this.response.getCategories();
                // Categories are filled only once, on the first load
                if (this.activity.categories.isEmpty()) {
                    if (categories == null || categories.size() <= 0) {
                        this.activity.sortTv.setVisibility(View.GONE);
                    } else {
                        this.activity.categories.addAll(categories);
                        this.activity.categoryAdapter.notifyDataSetChanged();
                    }
                }
                this.activity.recyclerView.setVisibility(View.VISIBLE);
                return;
            }
            this.activity.visibleErrorLayout();
        }
    }
}
