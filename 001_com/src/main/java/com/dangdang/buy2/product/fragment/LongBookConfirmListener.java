/*
 * Handles a dialog button for the long review fragment. It turns the fragment's loading state on
 * and calls submitUnchecked, then records the dialog click for analytics.
 */
package com.dangdang.buy2.product.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class LongBookConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LongBookScoreFragment fragment;

    LongBookConfirmListener(LongBookScoreFragment longBookScoreFragment) {
        this.fragment = longBookScoreFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, 21242, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The click is tracked before returning, so both paths record it.
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        // Loading is switched on before submitUnchecked, so the screen is busy for the whole
        // request.
        this.fragment.setLoading(true);
        this.fragment.submitUnchecked();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
