/*
 * Handles the reply to a remove-from-wishlist request. On success it clears the wished flag of the
 * product at the stored position, lowers its count by one and redraws the list; on failure it only
 * shows a toast.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.model.RecommendProduct;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.DeleteWishlistRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelWishCallback implements ApiRequest.RequestCallback2 {
    final RecommendProductAdapter adapter;
    final DeleteWishlistRequest request;
    final Context context;
    final int position;

    CancelWishCallback(RecommendProductAdapter adapter, DeleteWishlistRequest request, Context context, int position) {
        this.adapter = adapter;
        this.request = request;
        this.context = context;
        this.position = position;
    }

    @Override
    public final void callBack() {
        // When a PatchProxy patch handles this call, the normal body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25757, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null request counts as a failure, so no list item is changed.
        if (this.request != null && this.request.getErrorCode() == 0) {
            ToastManager.getInstance(context).showText("取消收藏成功");
            RecommendProduct product = (RecommendProduct) adapter.products.get(position);
            product.isWished = false;
            // The count is floored at zero, so 0 stays 0 and 7 becomes 6.
            product.favCount = Math.max(0, product.getFavCount() - 1);
            adapter.notifyDataSetChanged();
        } else
            ToastManager.getInstance(context).showText("取消收藏失败");
    }

	public static ChangeQuickRedirect changeQuickRedirect;
}
