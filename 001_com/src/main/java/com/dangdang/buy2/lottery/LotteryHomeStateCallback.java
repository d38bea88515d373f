/*
 * Applies the flash-sale activity reply to the lottery home page. Only when the activity is alive
 * and the reply checks out does it store the reply's activityId3 as the page's pageId and pass the
 * products to showFlashSaleList. A failed or late reply leaves the page unchanged.
 */
package com.dangdang.buy2.lottery;

import com.dangdang.buy2.lottery.request.SeckillActivityRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LotteryHomeStateCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryHomeActivity activity;
    final SeckillActivityRequest response;

    LotteryHomeStateCallback(LotteryHomeActivity activity, SeckillActivityRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14871, new Class[0], Void.TYPE).isSupported) {
            if (LotteryHomeActivity.isActivityAlive(activity) && response.checkResponse()) {
                activity.pageId = response.activityId3;
                LotteryHomeActivity.showFlashSaleList(activity, response.getProducts());
            }
        }
    }
}
