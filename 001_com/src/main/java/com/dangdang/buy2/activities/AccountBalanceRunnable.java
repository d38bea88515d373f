/*
 * Shows the outcome of the balance request on the activity held by the callback. If the request
 * object is missing or its response check fails, an error layout appears. Otherwise the credit
 * info from the request is displayed.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.model.CreditInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountBalanceRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final AccountBalanceRefreshCallback task;

    AccountBalanceRunnable(AccountBalanceRefreshCallback accountBalanceCallback) {
        this.task = accountBalanceCallback;
    }

    @Override
    public final void run() {
        // When PatchProxy reports that an installed patch handled the call, it returns here and
        // none of the view updates below run.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 2852, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 请求失败时显示错误页
        if (this.task.activity.balanceRequest == null || !this.task.activity.balanceRequest.checkResponseAndShowMsg(this.task.activity)) {
            this.task.activity.visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
            return;
        }
        // The error layout is dismissed before the credit info is shown, so a page that showed the
        // error earlier is cleared on success.
        this.task.activity.dismissErrorLayout();
        CreditInfo creditInfo = this.task.activity.balanceRequest.getCreditInfo();
        AccountBalanceActivity.showCreditInfo(this.task.activity, creditInfo);
    }
}
