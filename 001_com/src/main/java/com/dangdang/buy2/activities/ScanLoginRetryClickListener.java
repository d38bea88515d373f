/*
 * Click handler that forwards the click to ScanLoginActivity.submitQrCodeStatus, between the
 * instrumentation enter and exit calls and after the hot-patch check.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Cancel button: reports status "4" through ScanLoginActivity.submitQrCodeStatus.
 */
@NBSInstrumented
public final class ScanLoginRetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ScanLoginActivity activity;

    ScanLoginRetryClickListener(ScanLoginActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a hot patch handles the click, submitQrCodeStatus is not called; exit still runs so
        // the instrumentation pair stays balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5172, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // All status reporting lives in the activity; this listener keeps no state of its own.
        activity.submitQrCodeStatus();
        NBSActionInstrumentation.onClickEventExit();
    }
}
