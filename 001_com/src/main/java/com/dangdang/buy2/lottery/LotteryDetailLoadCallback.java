/*
 * Applies a loaded lottery detail reply to its detail activity. When the reply checks out, it
 * copies the detail, its winner info and the share content into the activity's fields, then asks
 * the activity to draw the product section and the lottery state.
 */
package com.dangdang.buy2.lottery;

import com.dangdang.buy2.lottery.request.LotteryDetailRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LotteryDetailLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryDetailActivity activity;
    final LotteryDetailRequest response;

    LotteryDetailLoadCallback(LotteryDetailActivity activity, LotteryDetailRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14848, new Class[0], Void.TYPE).isSupported) {
            // A failed check touches nothing, so the page keeps whatever it showed before.
            if (response.checkResponse()) {
                activity.detail = response.detail;
                // Reads the detail stored just above, so this line must stay after that
                // assignment.
                activity.receiverInfo = activity.detail.luckyGuyInfo;
                activity.shareContent = response.shareInfo;
                activity.showProductInfo();
                activity.showLotteryState();
            }
        }
    }
}
