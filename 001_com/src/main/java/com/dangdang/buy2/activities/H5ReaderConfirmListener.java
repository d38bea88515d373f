package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * H5ReaderConfirmListener
 * ActivityH5Reader 对话框按钮监听
 */
public final class H5ReaderConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityH5Reader reader;

    H5ReaderConfirmListener(ActivityH5Reader activityH5Reader) {
        this.reader = activityH5Reader;
    }

    /**
     * Opens the installed reader app (openReader). trackDialog runs on both the patched and the normal
     * path, so keep it before any new return.
     */
    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, i}, this, quickRedirect, false, 3107, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        this.reader.openReader();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
