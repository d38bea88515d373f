/*
 * Handles the end of the recommendation request. It copies the request id onto the activity, then
 * posts 101 to the main handler when the response passes its check and has products, or 102
 * otherwise.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 获取猜你喜欢的数据
 */
public final class GuessDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListActivity activity;

    GuessDataCallback(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4681, new Class[0], Void.TYPE).isSupported) {
            // The id is stored before the result check, so it is set even when the request fails;
            // GuessItemClickListener puts it in its track info.
            this.activity.requestId = this.activity.guessRequest.getRequestId();
            // A failed check and an empty product list both take the 102 path.
            if (!this.activity.guessRequest.checkResponse() || this.activity.guessRequest.getProducts().isEmpty()) {
                this.activity.mainHandler.sendEmptyMessage(102);
                return;
            }
            this.activity.mainHandler.sendEmptyMessage(101);
        }
    }
}
