/*
 * Closes the checkout screen when its trigger fires.
 */
package com.dangdang.buy2.checkout.viewmodel.activitys;

import com.dangdang.buy2.listener.TriggerCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckoutCloseListener implements TriggerCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutActivity activity;

    CheckoutCloseListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    /**
     * 操作回调方法
     */
    @Override
    public final void onTrigger() {
        // The Robust proxy is asked first, and the activity is finished only when the proxy does
        // not report the call as handled.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8928, new Class[0], Void.TYPE).isSupported) {
            activity.finish();
        }
    }
}
