/*
 * Handles the answer to a delete-from-wishlist request sent by RecommendAdapter.cancelFavorite. On
 * failure it only shows a toast. On success it clears the wished flag of the product at the stored
 * position, lowers its favourite count by one and redraws the list.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.model.RecommendProduct;
import com.dangdang.request.DeleteWishlistRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelFavoriteCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendAdapter adapter;
    final DeleteWishlistRequest request;
    final Context context;
    final int position;

    CancelFavoriteCallback(RecommendAdapter adapter, DeleteWishlistRequest request, Context context, int position) {
        this.adapter = adapter;
        this.request = request;
        this.context = context;
        this.position = position;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30019, new Class[0], Void.TYPE).isSupported) {
            // A null request or any nonzero error code counts as failure, and the product is left
            // untouched, so its heart stays set.
            if (this.request == null || this.request.getErrorCode() != 0) {
                ToastManager.with(this.context).show("取消收藏失败");
                return;
            }
            ToastManager.with(this.context).show("取消收藏成功");
            RecommendProduct product = this.adapter.products.get(this.position);
            product.isWished = false;
            // Clamped at zero, so a count of 0 stays 0 instead of becoming -1.
            int count = product.getFavCount() - 1;
            if (count < 0) {
                count = 0;
            }
            product.favCount = count;
            this.adapter.notifyDataSetChanged();
        }
    }
}
