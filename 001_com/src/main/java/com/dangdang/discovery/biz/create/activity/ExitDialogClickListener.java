/*
 * Dialog button listener that ends PostVideoActivity by calling finish on it instead of dismissing
 * the dialog. The button index i is only forwarded to analytics tracking.
 */
package com.dangdang.discovery.biz.create.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ExitDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;

    final PostVideoActivity activity;

    ExitDialogClickListener(PostVideoActivity postvideoactivity)
    {
        activity = postvideoactivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // A supported PatchProxy result skips finishing the activity. trackDialog runs on both
        // branches, so every click is counted.
        if (PatchProxy.proxy(new Object[] {
    dialoginterface, Integer.valueOf(i)
}, this, patchRedirect, false, 30832, new Class[] {
    DialogInterface.class, Integer.TYPE
}, Void.TYPE).isSupported)
        {
            SensorsDataAutoTrackHelper.trackDialog(dialoginterface, i);
            return;
        } else
        {
            // finish is called before tracking, so the activity is already marked as finishing
            // when the click is reported.
            activity.finish();
            SensorsDataAutoTrackHelper.trackDialog(dialoginterface, i);
            return;
        }
    }
}
