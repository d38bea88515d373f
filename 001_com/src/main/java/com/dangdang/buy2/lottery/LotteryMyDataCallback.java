/*
 * Delivers one page of lottery records to LotteryMyActivity. The reply is ignored once the
 * activity is no longer alive. Otherwise its records go to onRecordsLoaded, which handles
 * replacing, appending and paging and ignores a null list.
 */
package com.dangdang.buy2.lottery;

import com.dangdang.buy2.lottery.request.LotteryRecordListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LotteryMyDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryMyActivity activity;
    final LotteryRecordListRequest response;

    LotteryMyDataCallback(LotteryMyActivity activity, LotteryRecordListRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14888, new Class[0], Void.TYPE).isSupported) {
            if (!activity.isAlive()) {
                return;
            }

            // The records are handed on without a checkResponse call, so onRecordsLoaded receives
            // whatever the reply holds.
            activity.onRecordsLoaded(response.records);
        }
    }
}
