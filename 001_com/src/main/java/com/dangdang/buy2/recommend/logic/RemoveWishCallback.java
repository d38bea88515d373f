/*
 * Handles the reply to a remove-from-wishlist request started by MiniProductListImpl.removeWish,
 * mirroring AddWishCallback. Success clears the item's wished flag, notifies the view and shows a
 * removal-success toast; failure only shows a toast.
 */
package com.dangdang.buy2.recommend.logic;

import com.dangdang.buy2.recommend.model.RecommendProductItem;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.DeleteWishlistRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RemoveWishCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;

    final MiniProductListImpl presenter;

    final RecommendProductItem item;
    final DeleteWishlistRequest request;

    RemoveWishCallback(MiniProductListImpl miniProductListImpl, RecommendProductItem recommendProductItem, DeleteWishlistRequest actionResponse) {
        this.presenter = miniProductListImpl;
        this.item = recommendProductItem;
        this.request = actionResponse;
    }

    @Override
    public final void callBack() {
        // Both the view and the item must be non-null; destroy nulls the view, so a reply that
        // arrives after the screen is gone changes nothing.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22029, new Class[0], Void.TYPE).isSupported && this.presenter.view != null && this.item != null) {
            if (this.request.checkResponse()) {
                this.item.is_wished = false;
                this.presenter.view.onWishChanged(this.item);
                ToastManager.show("取消收藏成功");
                return;
            }
            ToastManager.show("");
        }
    }
}
