/*
 * Handles the reply to an add-to-wishlist request sent by RecommendProductAdapter.toggleWish. It
 * sets the wished flag and favorite count of the product at the stored list position, shows a
 * toast for the outcome, and then redraws the list.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.model.RecommendProduct;
import com.dangdang.request.AddWishlistRequest2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddWishCallback implements ApiRequest.RequestCallback2 {
    final RecommendProductAdapter adapter;
    final int position;
    final RecommendProduct product;
    final AddWishlistRequest2 request;
    final Context context;

    AddWishCallback(RecommendProductAdapter adapter, int position, RecommendProduct product, AddWishlistRequest2 request, Context context) {
        this.adapter = adapter;
        this.position = position;
        this.product = product;
        this.request = request;
        this.context = context;
    }

    @Override
    public final void callBack() {
        // When a PatchProxy patch handles this call, isSupported is true and the normal body below
        // is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25758, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The item to update is read from the adapter's list by the stored position, while the
        // starting count comes from the product captured when the request was sent.
        RecommendProduct pd = (RecommendProduct) adapter.products.get(position);
        int favCount = product.getFavCount();

        if (request.getErrorCode() == 0) {
            pd.isWished = true;
            // Error code 0 means success, and the count becomes max(0, old) + 1, so a stored -1
            // becomes 1 and 5 becomes 6.
            pd.favCount = Math.max(0, favCount) + 1;
            ToastManager.getInstance(context).showText("收藏成功");
        } else if (request.getErrorCode() == 3) {
            ToastManager.getInstance(context).showText("商品已存在收藏夹");
            pd.isWished = true;
        } else {
            // Any other code shows the request's own error message and clears the flag.
            ToastManager.getInstance(context).showText(request.getErrorMsg());
            pd.isWished = false;
        }
        adapter.notifyDataSetChanged();

    }

	public static ChangeQuickRedirect changeQuickRedirect;
}
