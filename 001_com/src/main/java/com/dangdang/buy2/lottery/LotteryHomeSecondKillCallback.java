/*
 * Applies a second-kill progress reply to the lottery home page. Only when the activity is still
 * alive and the reply checks out does it pass the list captured at request time, together with the
 * returned products, to updateBuyingProgress. It then refreshes the adapter.
 */
package com.dangdang.buy2.lottery;

import com.dangdang.buy2.secondkill.api.SecondKillProgressRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LotteryHomeSecondKillCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryHomeActivity activity;
    final SecondKillProgressRequest response;
    final List list;

    LotteryHomeSecondKillCallback(LotteryHomeActivity activity, SecondKillProgressRequest response, List list) {
        this.activity = activity;
        this.response = response;
        this.list = list;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14872, new Class[0], Void.TYPE).isSupported) {
            if (!LotteryHomeActivity.isActivityAlive(activity)) {
                return;
            }
            if (response.checkResponse()) {
                LotteryHomeActivity.updateBuyingProgress(activity, list, response.getProducts());
                // No row positions are known here, so every row is rebound.
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
