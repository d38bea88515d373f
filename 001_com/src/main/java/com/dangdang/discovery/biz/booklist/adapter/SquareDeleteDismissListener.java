/*
 * Dismiss button of the delete-book-list dialog. It closes the dialog without sending a delete
 * request and records the click for analytics, on both the patched and the normal path.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class SquareDeleteDismissListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListSquareAdapter adapter;

    SquareDeleteDismissListener(BookListSquareAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 30574, new Class[]{DialogInterface.class, int.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // Only the dialog closes; the list and its rows stay as they were.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
