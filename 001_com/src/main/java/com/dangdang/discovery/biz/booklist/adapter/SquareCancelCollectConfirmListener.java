/*
 * Confirm button of the cancel-favorite dialog. It forwards the adapter, the theme and the row
 * position to BookListSquareAdapter.cancelCollect, then records the dialog click with the
 * analytics helper. The button index is not checked, so the listener acts the same on whichever
 * button it is attached to.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.DialogInterface;

import com.dangdang.business.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class SquareCancelCollectConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final int position;
    final BookListSquareAdapter adapter;
    final BookListTheme theme;

    SquareCancelCollectConfirmListener(BookListSquareAdapter adapter, BookListTheme theme,
                                       int position) {
        this.adapter = adapter;
        this.theme = theme;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // A supported patch result skips the cancel request, but the dialog click is still
        // recorded.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 30576, new Class[]{DialogInterface.class, int.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // The theme and position were captured when the dialog was built, so they refer to the row
        // as it was then.
        BookListSquareAdapter.cancelCollect(adapter, theme, position);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
