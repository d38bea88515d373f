/*
 * Applies the result of adding the book-list row at position to the wish list. Error code 0
 * updates that row's count and flag. Any other code toasts the server's message.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductBookWishAddCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddWishRequest response;
    final int position;
    final ProductBookListActivity activity;

    ProductBookWishAddCallback(ProductBookListActivity activity, AddWishRequest response, int position) {
        this.activity = activity;
        this.response = response;
        this.position = position;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.getErrorCode() == 0) {
            // wish_num is held as a string, so it is parsed, incremented and written back; for
            // example, "7" becomes "8". Only the one row at position is redrawn.
            int n = Integer.valueOf(activity.adapter.getData().get(position).wish_num);
            activity.adapter.getData().get(position).wish_num = String.valueOf(n + 1);
            activity.adapter.getData().get(position).is_wish = 1;
            activity.adapter.notifyItemRangeChanged(position, 1);
        } else {
            ToastManager.getInstance(activity.getApplicationContext()).showToast(response.getErrorMsg());
        }
    }
}
