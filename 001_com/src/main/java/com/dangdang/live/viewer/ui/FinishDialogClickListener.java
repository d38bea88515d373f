/*
 * Dialog button handler that closes the dialog and then finishes the viewer activity, leaving the
 * page.
 */
package com.dangdang.live.viewer.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 关闭弹窗并退出页面
 */
public final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;

    FinishDialogClickListener(ViewerDetailsActivity act) {
        activity = act;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // A patched call still reports the dialog click to tracking before returning.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 35851, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // Dismissing first avoids leaving a dialog window attached to a finishing activity.
        dialog.dismiss();
        activity.finish();
        // finish() only requests the close and returns, so the click is still recorded here.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
