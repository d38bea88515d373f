/*
 * Handles the reply to an add-to-wishlist request started by MiniProductListImpl.addWish. On
 * success it marks the item wished and notifies the view; otherwise it only shows a toast. A
 * destroyed presenter has a null view, so a reply that arrives late is dropped.
 */
package com.dangdang.buy2.recommend.logic;

import com.dangdang.buy2.recommend.model.RecommendProductItem;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.AddWishlistRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddWishCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;

    final MiniProductListImpl presenter;

    final RecommendProductItem item;
    final AddWishlistRequest2 request;

    AddWishCallback(MiniProductListImpl miniProductListImpl, RecommendProductItem recommendProductItem, AddWishlistRequest2 favoriteResult) {
        this.presenter = miniProductListImpl;
        this.item = recommendProductItem;
        this.request = favoriteResult;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22028, new Class[0], Void.TYPE).isSupported && this.presenter.view != null && this.item != null) {
            if (this.request.checkResponse()) {
                // The flag is set before onWishChanged, so the view reads the updated state from
                // the item it receives.
                this.item.is_wished = true;
                this.presenter.view.onWishChanged(this.item);
                ToastManager.show("");
                return;
            }
            ToastManager.show("");
        }
    }
}
