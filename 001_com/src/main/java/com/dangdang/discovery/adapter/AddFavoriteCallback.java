/*
 * Handles the answer to an add-to-wishlist request sent by RecommendAdapter.addFavorite. It reads
 * the request's error code, updates the wished flag and favourite count of the product at the
 * stored position in the adapter's list, shows a toast and redraws the list. The adapter, row
 * position, product and request are all captured when the request is sent, so the callback needs
 * no other state.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.model.RecommendProduct;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.AddWishlistRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddFavoriteCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendAdapter adapter;
    final int position;
    final RecommendProduct product;
    final AddWishlistRequest2 request;
    final Context context;

    AddFavoriteCallback(RecommendAdapter adapter, int position, RecommendProduct product, AddWishlistRequest2 request, Context context) {
        this.adapter = adapter;
        this.position = position;
        this.product = product;
        this.request = request;
        this.context = context;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports the call as supported, its result stands in for this body and
        // nothing below runs.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30020, new Class[0], Void.TYPE).isSupported) {
            RecommendProduct existingProduct = this.adapter.products.get(this.position);
            // The new count comes from the captured product, not from the list entry. A negative
            // value is clamped to 0 before one is added, so -3 becomes 1 and 7 becomes 8.
            int count = this.product.getFavCount();
            if (this.request.getErrorCode() == 0) {
                existingProduct.isWished = true;
                if (count < 0) {
                    count = 0;
                }
                existingProduct.favCount = count + 1;
                ToastManager.with(this.context).show("收藏成功");
            } else if (this.request.getErrorCode() == 3) {
                // error code 3: the product is already in the favorites
                ToastManager.with(this.context).show("商品已存在收藏夹");
                existingProduct.isWished = true;
            } else {
                // Any other code shows the request's own error message and leaves the heart unset.
                ToastManager.with(this.context).show(this.request.getErrorMsg());
                existingProduct.isWished = false;
            }
            // Runs on every outcome, so the row's heart icon and count are redrawn from the
            // updated product.
            this.adapter.notifyDataSetChanged();
        }
    }
}
