/*
 * Hands a finished ApiRequest to the account balance screen: callBack posts an
 * AccountBalanceRunnable wrapping this callback to the activity's handler, so the follow-up work
 * runs on that handler's thread and not on the thread that finished the request.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountBalanceRefreshCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final AccountBalanceActivity activity;

    AccountBalanceRefreshCallback(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1731, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.handler.post(new AccountBalanceRunnable(this));
    }
}
