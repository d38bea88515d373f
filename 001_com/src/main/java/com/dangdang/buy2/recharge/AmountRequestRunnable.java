/*
 * Runs on the activity's handler after a good phone lookup and starts the price request by phone.
 * It pairs amountRequest's phone info with selectedAmount as the field stands when the runnable
 * runs.
 */
package com.dangdang.buy2.recharge;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AmountRequestRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final AmountRequestCallback parent;

    AmountRequestRunnable(AmountRequestCallback amountRequestCallback) {
        this.parent = amountRequestCallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18627, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        parent.activity.requestByPhone(parent.activity.amountRequest.getPhoneInfo(), parent.activity.selectedAmount);
    }
}
