/*
 * Positive-button handler of the delete confirmation dialog built by deleteBookListDialog.
 * Pressing it calls deleteBookList with the list id and adapter position captured when the dialog
 * was built, and $10 later reports the result.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RichBookListSquareAdapter$8 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichBookListSquareAdapter adapter;
    final String bookId;
    final int position;

    RichBookListSquareAdapter$8(RichBookListSquareAdapter paramRichBookListSquareAdapter, String paramString, int paramInt) {
        adapter = paramRichBookListSquareAdapter;
        bookId = paramString;
        position = paramInt;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        if (PatchProxy.proxy(new Object[]{paramDialogInterface, new Integer(paramInt)}, this, changeQuickRedirect, false, 31729, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
            return;
        }
        // This only starts an asynchronous request and does not remove the row itself. Once the
        // server confirms, $10 posts an event carrying this position.
        this.adapter.deleteBookList(this.bookId, this.position);
        SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
    }
}
