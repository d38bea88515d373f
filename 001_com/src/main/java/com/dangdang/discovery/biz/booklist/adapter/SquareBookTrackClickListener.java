/*
 * Opens BookListDetailsActivity for a tapped square theme, passing its book_id and row position.
 * After that, it logs an AppLogger event only when the hosting page's ID is 1874. The event
 * carries a booklistdetail URI built from the book_id. Network-monitoring enter and exit calls and
 * the analytics click tracking wrap both the patched and the normal path.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.discovery.biz.booklist.activity.BookListDetailsActivity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SquareBookTrackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final int position;
    final BookListSquareAdapter adapter;
    final BookListTheme theme;

    SquareBookTrackClickListener(BookListSquareAdapter adapter, BookListTheme theme, int position) {
        this.adapter = adapter;
        this.theme = theme;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, exit and tracking still run so the monitoring enter call
        // is matched.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30579, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Intent intent = new Intent(adapter.context, BookListDetailsActivity.class);
        intent.putExtra("book_id", theme.book_id);
        intent.putExtra("position", position);
        adapter.context.startActivity(intent);
        // The adapter's context is cast to NormalActivity, so this listener requires one. Any
        // other context throws ClassCastException after the detail screen has already been
        // started.
        if (((NormalActivity) adapter.context).getPageID() == 1874) {
            //打点book_id,书单广场
            AppLogger
                    .logEvent(adapter.context, 1874, 6870, "booklistdetail://book_id=" + theme.book_id,
                            "", 0, "");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
