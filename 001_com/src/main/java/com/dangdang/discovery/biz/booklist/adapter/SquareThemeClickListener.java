/*
 * Shows the cancel-favorite dialog when a square theme is tapped. It passes the adapter, the theme
 * and its row position to BookListSquareAdapter.showCancelCollectDialog. Network-monitoring enter
 * and exit calls bracket the click, and the analytics click tracking follows on both the patched
 * and the normal path.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.view.View;

import com.dangdang.business.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SquareThemeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListSquareAdapter adapter;
    final BookListTheme theme;
    final int position;

    SquareThemeClickListener(BookListSquareAdapter adapter, BookListTheme theme, int position) {
        this.adapter = adapter;
        this.theme = theme;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the patch proxy handles the click, the dialog is not shown, but exit and tracking
        // still run so the enter call stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30583, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Same call as the long-press listener for themes, so a tap and a long press lead to the
        // same dialog.
        BookListSquareAdapter.showCancelCollectDialog(adapter, theme, position);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
