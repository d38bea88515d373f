/*
 * Handles the reply to a shop-collection page request, for the first page and for later pages
 * alike. It clears the load-more flag, hides the error layout and records the page size from a
 * first-page reply. On success it appends the shops, shows or hides the four tabs and hands the
 * page's count to onShopListLoaded. On failure only a first-page load shows the error layout.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShopCollectRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewShopCollectLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewShopCollectFragment fragment;
    final boolean loadMore;
    final ShopCollectRequest response;

    NewShopCollectLoadCallback(NewShopCollectFragment newShopCollectFragment, boolean z, ShopCollectRequest shopCollectRequest) {
        this.fragment = newShopCollectFragment;
        this.loadMore = z;
        this.response = shopCollectRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replies that arrive after the activity is gone or finishing are dropped.
        if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
            return;
        }
        // loadingMore is cleared on every reply that gets this far, whether it succeeded or
        // failed.
        this.fragment.loadingMore = false;
        ViewUtils.hide(this.fragment.errorLayout);
        // The page size is taken only from a first-page reply and only when it is positive, so a
        // reply with 0 keeps the old value.
        if (!this.loadMore && this.response.getPageSize() > 0) {
            this.fragment.pageSize = this.response.getPageSize();
        }
        if (this.response.checkResponse()) {
            this.fragment.shopList.addAll(this.response.getShopList());
            // Tab visibility follows the total list size after appending: an empty later page on a
            // list of 20 keeps the tabs visible.
            if (this.fragment.shopList.size() == 0) {
                this.fragment.voucherTab.setVisibility(View.GONE);
                this.fragment.defaultTab.setVisibility(View.GONE);
                this.fragment.newlyTab.setVisibility(View.GONE);
                this.fragment.promotionTab.setVisibility(View.GONE);
            } else {
                this.fragment.voucherTab.setVisibility(View.VISIBLE);
                this.fragment.defaultTab.setVisibility(View.VISIBLE);
                this.fragment.newlyTab.setVisibility(View.VISIBLE);
                this.fragment.promotionTab.setVisibility(View.VISIBLE);
            }
            // onShopListLoaded receives this page's count, not the list total.
            this.fragment.onShopListLoaded(this.response.getShopList().size());
            return;
        }
        if (!this.loadMore) {
            ViewUtils.setVisibility(this.fragment.errorLayout, View.VISIBLE);
        }
    }
}
