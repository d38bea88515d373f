/*
 * Handles the dialog button in CoinMainActivity that skips the phone number and sends the activity
 * straight to goToPay. Sensors dialog tracking runs on both exits, including the one taken when a
 * patch handles the call.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CoinMainCancelListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final CoinMainActivity activity;

    CoinMainCancelListener(CoinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int i) {
        // A patch that reports isSupported replaces the body, but the click is still tracked
        // before returning.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(i)}, this, patchRedirect, false, 3738, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, i);
            return;
        }
        // The number is optional: without it the order still goes on to the pay centre.
        CoinMainActivity.goToPay(this.activity);
        SensorsDataAutoTrackHelper.trackDialog(dialog, i);
    }
}
