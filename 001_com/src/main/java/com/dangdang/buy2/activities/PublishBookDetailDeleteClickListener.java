/*
 * Handles a button in a book detail dialog by calling toggleFocusAuthor on the activity, whichever
 * button was pressed. It reports the dialog click to Sensors analytics on both the redirected and
 * the normal path.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PublishBookDetailDeleteClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;

    PublishBookDetailDeleteClickListener(PublishBookDetailActivity paramPublishBookDetailActivity) {
        this.activity = paramPublishBookDetailActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        if (PatchProxy.proxy(new Object[]{paramDialogInterface, Integer.valueOf(paramInt)}, this, patchRedirect, false, 6084, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
            return;
        }
        // paramInt is not checked, so every button of a dialog using this listener runs the
        // toggle.
        PublishBookDetailActivity.toggleFocusAuthor(this.activity);
        SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
    }
}
