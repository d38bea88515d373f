/*
 * Confirm-button handler of the scan-login screen. The button's current label acts as the screen's
 * state: one label sends a QrcodeLoginRequest for activity.qrCode, whose reply
 * ScanLoginResponseCallback handles; the other leaves the screen, reopening the barcode scanner
 * first when the screen was not reached from a scan.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.request.QrcodeLoginRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ScanLoginButtonListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ScanLoginActivity activity;

    ScanLoginButtonListener(ScanLoginActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5170, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Labels are compared as exact strings; any other label makes the click do nothing beyond
        // the instrumentation calls.
        if (activity.confirmButton.getText().equals("\u767b\u5F55")) {
            QrcodeLoginRequest request = new QrcodeLoginRequest(activity.mContext, activity.qrCode);
            request.setShowToast(true);
            // The request is handed to its own callback so the callback can read the response and
            // error code.
            request.asyncRequest(new ScanLoginResponseCallback(this, request));
        } else if (activity.confirmButton.getText().equals("\u91CD\u65B0\u626B\u63CF\u767B\u5F55")) {
            if (activity.fromScan) {
                activity.finish();
            } else {
                UrlDispatcher.getInstance().route(activity.mContext, "barcodescan://").open();
                activity.finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
