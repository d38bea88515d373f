/*
 * Dialog button handler for the H5 pay result screen that routes through UrlRouter with code 3
 * from the activity's mContext and then finishes the activity.
 */
package com.dangdang.buy2.paycenter;

import android.content.DialogInterface;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayResultH5Activity activity;

    ExitDialogClickListener(final DDPayResultH5Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
	@SensorsDataInstrumented
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // When a patch redirect handles the click, neither the routing nor finish() runs, but the
        // dialog click is still reported to Sensors.
        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(n)}, this, patchRedirect, false, 20554, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, n);
            return;
        }
        // The context passed is mContext rather than the activity itself; the route is requested
        // first, and finish() follows in the same call.
        UrlRouter.route(this.activity.mContext, 3);
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, n);
    }
}
