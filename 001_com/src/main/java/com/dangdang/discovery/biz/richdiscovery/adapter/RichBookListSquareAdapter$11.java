/*
 * Positive-button handler of the cancel-collect confirmation dialog. Pressing it calls
 * cancelCollectBookList on the adapter with the book list and the position captured when the
 * dialog was built; $13 then handles the server's answer.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.DialogInterface;

import com.dangdang.business.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RichBookListSquareAdapter$11 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichBookListSquareAdapter adapter;
    final BookListTheme book;
    final int position;

    RichBookListSquareAdapter$11(RichBookListSquareAdapter paramRichBookListSquareAdapter, BookListTheme paramBookListTheme, int paramInt) {
        adapter = paramRichBookListSquareAdapter;
        book = paramBookListTheme;
        position = paramInt;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Both return paths end with trackDialog, so each press is tracked once whether or not the
        // proxy takes the call.
        if (PatchProxy.proxy(new Object[]{paramDialogInterface, new Integer(paramInt)}, this, changeQuickRedirect, false, 31718, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
            return;
        }
        // cancelCollectBookList only starts an asynchronous request, so this returns before the
        // server responds.
        this.adapter.cancelCollectBookList(this.book, this.position);
        SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
    }
}
