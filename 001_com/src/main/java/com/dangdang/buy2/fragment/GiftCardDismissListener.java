/*
 * Negative-button listener for the set-payment-password dialog built by GiftCardPasswordCallback.
 * It dismisses the dialog and records the click.
 */
package com.dangdang.buy2.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class GiftCardDismissListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The parent callback is stored but never read by this listener.
     */
    final GiftCardPasswordCallback parentCallback;

    GiftCardDismissListener(GiftCardPasswordCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // When the proxy handles the call, the dialog is left open and only the click is tracked.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, quickRedirect, false, 12740, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
