/*
 * Handles the response of the confirm-goods step in CoinOrderActivity. A passing response opens a
 * coin page built from the stored base url, the encrypted customer id and activityId. A failing
 * one may call requestList again.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoinOrderConfirmGoodsCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CoinOrderActivity activity;
    final String url;

    CoinOrderConfirmGoodsCallback(CoinOrderActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.requestManager.checkResponse()) {
            // No separator is added, so url must already end with the path separator; the page
            // becomes url + member/confirmgoods?cust_id=<crypt id>&activityId=<id>.
            this.activity.openCoinPage(this.url + ("member/confirmgoods?cust_id=" + this.activity.viewExpressRequest.getCustIdCrypt() + "&activityId=" + this.activity.activityId));
        } else if (this.activity.reserved <= 0) {
            // retry only once after a failed response
            this.activity.reserved++;
            this.activity.requestList(this.url);
        }
    }
}
