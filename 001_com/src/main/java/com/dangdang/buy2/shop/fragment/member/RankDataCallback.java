/*
 * Handles the end of a rank-list request for DDShopRankMemberFragment. It always clears the
 * fragment's loading flag, and copies the page model and products into the fragment only when the
 * response passes its check.
 */
package com.dangdang.buy2.shop.fragment.member;

import com.dangdang.buy2.shop.request.ShopRankRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RankDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final DDShopRankMemberFragment fragment;
    final ShopRankRequest request;

    RankDataCallback(DDShopRankMemberFragment fragment, ShopRankRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared before the response check, so a failed request also resets the flag.
        fragment.loading = false;
        if (!request.checkResponse()) {
            return;
        }
        // The page model is stored before the product list is updated.
        fragment.pageModel = request.getPageModel();
        fragment.updateProductList(request.getRankProducts(), true);
    }
}
