/*
 * Opens BookListDetailsActivity for a BookListTheme when clicked. It passes the theme's book_id
 * under the "book_id" extra and starts the activity from the details adapter's mContext, with
 * performance and analytics instrumentation around the click.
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

/**
 * 点击查看书单详情
 */

@NBSInstrumented
public final class ThemeDetailsListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final BookListDetailsAdapter adapter;
    final BookListTheme theme;

    ThemeDetailsListener(BookListDetailsAdapter adapter, BookListTheme theme) {
        this.adapter = adapter;
        this.theme = theme;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched call skips the intent entirely but still closes the instrumentation and
        // records the click.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30553, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The explicit intent names the activity class directly, so no route lookup is involved.
        Intent intent = new Intent(adapter.mContext,
                BookListDetailsActivity.class);
        // The receiving activity has to read the same "book_id" key, and a null id is passed
        // through as is.
        intent.putExtra("book_id", theme.book_id);
        adapter.mContext.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        // Exit and tracking run only after startActivity returns, matching the enter call made at
        // the top.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
