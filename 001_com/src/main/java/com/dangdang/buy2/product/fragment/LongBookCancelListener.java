/*
 * Handles a dialog button for the long review fragment. It ends the fragment with productScore as
 * its result, then records the dialog click for analytics.
 */
package com.dangdang.buy2.product.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class LongBookCancelListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LongBookScoreFragment fragment;

    LongBookCancelListener(LongBookScoreFragment longBookScoreFragment) {
        this.fragment = longBookScoreFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        // trackDialog runs on both branches, so the click is recorded even when PatchProxy takes
        // over the call and finishWith is skipped.
        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, 21241, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
        } else {
            this.fragment.finishWith(this.fragment.productScore);
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
        }
    }
}
