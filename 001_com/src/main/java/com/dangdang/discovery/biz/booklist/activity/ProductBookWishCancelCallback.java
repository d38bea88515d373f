/*
 * Applies the result of cancelling the wish for the row at position. Error code 0 lowers the count
 * and clears is_wish. Other codes show a fixed failure toast instead of the server message.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductBookWishCancelCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CancelWishRequest response;
    final int position;
    final ProductBookListActivity activity;

    ProductBookWishCancelCallback(ProductBookListActivity activity, CancelWishRequest response, int position) {
        this.activity = activity;
        this.response = response;
        this.position = position;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.getErrorCode() == 0) {
            // For example, "8" becomes "7". The row is looked up again by position here, so
            // position must still point at the row the request was made for.
            int n = Integer.valueOf(activity.adapter.getData().get(position).wish_num);
            activity.adapter.getData().get(position).wish_num = String.valueOf(n - 1);
            activity.adapter.getData().get(position).is_wish = 0;
            activity.adapter.notifyItemRangeChanged(position, 1);
        } else {
            ToastManager.getInstance(activity.getApplicationContext()).showToast("取消收藏失败");
        }
    }
}
