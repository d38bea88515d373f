/*
 * Dialog button listener that dismisses the dialog it was clicked in. Sensors Data's trackDialog
 * runs on both the patched and the normal path, so each click is recorded once.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DismissDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public static ChangeQuickRedirect patchRedirect;
    final CreateBookListActivity activity;

    DismissDialogClickListener(CreateBookListActivity createbooklistactivity)
    {
        activity = createbooklistactivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if (PatchProxy.proxy(new Object[] {
            dialoginterface, Integer.valueOf(i)
        }, this, patchRedirect, false, 30487, new Class[] {
            DialogInterface.class, Integer.TYPE
        }, Void.TYPE).isSupported)
        {
            SensorsDataAutoTrackHelper.trackDialog(dialoginterface, i);
            return;
        }
        // Every button index i leads to the same dismiss.
        dialoginterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialoginterface, i);
    }
}
