/*
 * Handles a dialog button press for ShortBookScoreFragment by setting the fragment's pending flag
 * and then asking it to close its host, after which the press is reported to Sensors tracking.
 */
package com.dangdang.buy2.product.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** Dialog button listener of ShortBookScoreFragment: marks the fragment pending and closes its host. */
public final class ShortBookScoreConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShortBookScoreFragment fragment;

    ShortBookScoreConfirmListener(ShortBookScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (!PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 21274, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // pending is set before closeHost is called, so it is already true while the host is
            // being closed.
            fragment.pending = true;
            fragment.closeHost();
        }
        // Tracking runs outside the PatchProxy check, so the press is recorded even when the patch
        // path handles the call.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
