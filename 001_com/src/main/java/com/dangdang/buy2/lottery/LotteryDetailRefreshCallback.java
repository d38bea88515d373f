/*
 * Handles the reply to a save-address request on the lottery detail page. On success it reloads
 * the whole detail through the activity instead of patching the current views. On failure it shows
 * the reply's content as a quick toast and leaves the page as it is.
 */
package com.dangdang.buy2.lottery;

import com.dangdang.buy2.lottery.request.SaveAddressRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LotteryDetailRefreshCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryDetailActivity activity;
    final SaveAddressRequest response;

    LotteryDetailRefreshCallback(LotteryDetailActivity activity, SaveAddressRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14850, new Class[0], Void.TYPE).isSupported) {
            if (response.checkResponse()) {
                activity.loadDetail();
            } else {
                ToastManager.showQuick(response.content);
            }
        }
    }
}
