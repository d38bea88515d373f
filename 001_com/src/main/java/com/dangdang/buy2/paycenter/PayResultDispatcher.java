/*
 * Reads a finished pay center response and starts the matching payment flow on the activity. It
 * runs on the activity's handler after PayCallback posts it.
 */
package com.dangdang.buy2.paycenter;

import com.dangdang.model.PayCenterData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayResultDispatcher implements Runnable {
    final PayCallback callback;

    public static ChangeQuickRedirect patchRedirect;

    PayResultDispatcher(final PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new java.lang.Object[0], this, patchRedirect, false, 17228, new java.lang.Class[0], java.lang.Void.TYPE).isSupported) {
            return;
        }
        // When the check returns false nothing else happens here; showing any message is left to
        // that call.
        if (callback.payRequest.checkResponseAndShowMsg(callback.activity.hostContext)) {
            // orderInfo is stored before any payment flow starts; ConfirmDialogListener later
            // sends its first comma-separated field.
            callback.activity.orderInfo = callback.payRequest.getOrderInfoParam();
            final PayCenterData data = callback.payRequest.getPayCenterData();
            // dispatch by the pay type code returned by the server
            if (data.payType.equals("79")
                    || data.payType.equals("92")
                    || data.payType.equals("13")
                    || data.payType.equals("506") ) {
                // Any of the four codes leads here, e.g. "13" starts Alipay; a code that matches
                // none of the branches starts no payment at all.
                callback.activity.startAlipay(data);
            } else if (data.payType.equals("82")) {
                // startWXPay gets only the wData part and the order text, while startCmbPay below
                // is given the whole request.
                callback.activity.startWXPay(data.wData, callback.payRequest.getOrderInfoText());
            } else if (data.payType.equals("197")) {
                callback.activity.startCmbPay(callback.payRequest);
            }
        }
    }
}
