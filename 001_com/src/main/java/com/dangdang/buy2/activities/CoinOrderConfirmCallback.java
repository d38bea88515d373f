/*
 * Callback for the request that comes before receipt confirmation in CoinOrderActivity. On success
 * it builds a confirmgoods URL from baseUrl, the customer id from expressRequest and
 * selectedActivityId, then calls confirmReceipt. On failure it retries once, counted by
 * pendingCount.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 请求成功时确认收货，失败时重试一次
 */
public final class CoinOrderConfirmCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CoinOrderActivity activity;
    /**
     * Prefix for the confirmation URL. The path is appended with no separator, so the prefix must
     * already end in one.
     */
    final String baseUrl;

    CoinOrderConfirmCallback(CoinOrderActivity activity, String baseUrl) {
        this.activity = activity;
        this.baseUrl = baseUrl;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.requestManager.checkResponse()) {
            // For customer id 7 and activity id 9, baseUrl is followed by
            // member/confirmgoods?cust_id=7&activityId=9.
            String str = this.baseUrl + "member/confirmgoods?cust_id=" + this.activity.expressRequest.getCustId() + "&activityId=" + this.activity.selectedActivityId;
            CoinOrderActivity.confirmReceipt(this.activity, str);
        } else if (this.activity.pendingCount <= 0) {
            this.activity.pendingCount = this.activity.pendingCount + 1;
            CoinOrderActivity.retryConfirm(this.activity, this.baseUrl);
        }
    }
}
