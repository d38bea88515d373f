/*
 * Handles the reply to a remove-from-wish request for one row of ProductBookListActivity's
 * adapter. On success it lowers that row's wish count by one, clears its wished mark and redraws
 * only that row. On failure it shows a fixed toast.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RemoveWishCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductBookListActivity activity;
    final CancelWishRequest request;
    /**
     * Adapter index of the row the request was made for. It must still refer to the same
     * BookListTheme when the reply arrives.
     */
    final int position;

    RemoveWishCallback(ProductBookListActivity productBookListActivity, CancelWishRequest cancelWishRequest, int i) {
        this.activity = productBookListActivity;
        this.request = cancelWishRequest;
        this.position = i;
    }

    @Override
    public void callBack() {
        // When an installed patch handles this method, PatchProxy reports it as supported and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26271, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.getErrorCode() == 0) {
			// wish_num is parsed, decremented and stored back as a string, e.g. "13" becomes "12".
			// A non-numeric value makes Integer.valueOf throw NumberFormatException.
			int intValue = Integer.valueOf(((BookListTheme) this.activity.adapter.getItems().get(this.position)).wish_num).intValue();
            ((BookListTheme) this.activity.adapter.getItems().get(this.position)).wish_num = String.valueOf(intValue - 1);
            ((BookListTheme) this.activity.adapter.getItems().get(this.position)).is_wish = 0;
            // Only this one row is rebound.
            this.activity.adapter.notifyItemRangeChanged(this.position, 1);
            return;
        }
        ToastManager.getInstance(this.activity.getApplicationContext()).showText("取消收藏失败");
    }
}
