/*
 * Opens BookListDetailsActivity for a theme tapped in the book-list square, using the adapter's
 * context. Only the theme's book_id is passed as an extra. Network-monitoring enter and exit calls
 * bracket the click on both the patched and normal paths. The analytics click tracking follows
 * each of them.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.discovery.biz.booklist.activity.BookListDetailsActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SquareBookClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListSquareAdapter adapter;
    final BookListTheme theme;

    SquareBookClickListener(BookListSquareAdapter adapter, BookListTheme theme) {
        this.adapter = adapter;
        this.theme = theme;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch result ends the click early, but exit and tracking still run so the
        // enter call stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30581, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Intent intent = new Intent(adapter.context, BookListDetailsActivity.class);
        // No "position" extra is added on this path; the square listeners that carry a row index
        // add one alongside book_id.
        intent.putExtra("book_id", theme.book_id);
        adapter.context.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
