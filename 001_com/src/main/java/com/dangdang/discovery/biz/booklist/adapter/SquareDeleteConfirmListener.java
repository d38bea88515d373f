/*
 * Confirm button of the delete-book-list dialog. It forwards the adapter, the book id and the row
 * position to BookListSquareAdapter.deleteBookList, then records the dialog click for analytics.
 * The button index is not checked.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class SquareDeleteConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A plain id string captured when the dialog was built, paired with the row index it came
     * from.
     */
    final String bookId;
    final int position;
    final BookListSquareAdapter adapter;

    SquareDeleteConfirmListener(BookListSquareAdapter adapter, String bookId, int position) {
        this.adapter = adapter;
        this.bookId = bookId;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // A supported patch result skips the delete call, but the dialog click is still recorded.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 30573, new Class[]{DialogInterface.class, int.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        BookListSquareAdapter.deleteBookList(adapter, bookId, position);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
