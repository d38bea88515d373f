/*
 * First step of a chained load for SecurityCenter. After the config request returns, it records
 * whether pay-password verification is on. It then starts an AsyncRequestDialog whose reply goes
 * to EmailBindInfoCallback, which starts the next request in turn.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.AsyncRequestDialog;
import com.dangdang.request.ConfigRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支付密码设置状态回调
 */
public final class EmailBindCheckCallback implements
        ApiRequest.RequestCallback2 {
    
    public static ChangeQuickRedirect changeRedirect;

    final ConfigRequest accountSource;
    final SecurityCenter center;

    EmailBindCheckCallback(SecurityCenter center, ConfigRequest accountSource) {
        this.center = center;
        this.accountSource = accountSource;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5263, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Only the exact string "1" sets the flag; null or any other value clears it.
        center.payPasswordVerified = "1".equals(accountSource.getVerifyByPayPassword());
        AsyncRequestDialog request = new AsyncRequestDialog(center);
        request.asyncRequest(new EmailBindInfoCallback(this, request), false);
    }
}
