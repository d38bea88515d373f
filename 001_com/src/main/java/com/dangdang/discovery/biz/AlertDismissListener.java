/*
 * Dialog button handler for RecommendListActivity: on a click it saves the activity's
 * dayStartMillisAlert under the "show_alert" key, dismisses the dialog and reports the click to
 * Sensors Data tracking.
 */
package com.dangdang.discovery.biz;

import android.content.DialogInterface;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class AlertDismissListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendListActivity activity;

    AlertDismissListener(RecommendListActivity recommendlistactivity)
    {
        activity = recommendlistactivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // If PatchProxy reports the call as supported, the store and the dismiss are skipped, but
        // the click is still tracked on both paths.
        if (PatchProxy.proxy(new Object[] { dialoginterface, Integer.valueOf(i) }, this, changeQuickRedirect, false, 30196, new Class[] {
        DialogInterface.class, Integer.TYPE
    }, Void.TYPE).isSupported)
        {
            SensorsDataAutoTrackHelper.trackDialog(dialoginterface, i);
            return;
        } else
        {
            // The value stored is the activity's field as it stands at click time, not a fresh
            // clock reading.
            KvStore.putCommon("show_alert", Long.valueOf(activity.dayStartMillisAlert));
            dialoginterface.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialoginterface, i);
            return;
        }
    }
}
