/*
 * Opens BookListSquareMoreActivity for one section of the square. It copies the model's typeName,
 * typeId and type into intent extras. Before the screen is started, it logs an AppLogger event
 * that carries the first entry of typeIds. Network-monitoring enter and exit calls and the
 * analytics click tracking wrap both the patched and the normal path.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.business.model.SquareModel;
import com.dangdang.discovery.biz.booklist.activity.BookListSquareMoreActivity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SquareMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must hold at least one entry, because onClick reads typeIds[0].
     */
    final String[] typeIds;
    final SquareModel model;
    final BookListSquareAdapter adapter;

    SquareMoreClickListener(BookListSquareAdapter adapter, SquareModel model, String[] typeIds) {
        this.adapter = adapter;
        this.model = model;
        this.typeIds = typeIds;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // On the patched path the exit and tracking calls still run so the monitoring enter call
        // is matched.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30571, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Intent intent = new Intent(adapter.context, BookListSquareMoreActivity.class);
        intent.putExtra("typeName", model.typeName);
        intent.putExtra("typeId", model.typeId);
        intent.putExtra("type", model.type);
        // Logging comes before startActivity, and no page-ID check guards it. An empty typeIds
        // throws ArrayIndexOutOfBoundsException here, so the screen never opens.
        AppLogger.logEvent(adapter.context, 1874, 6905, "", "", 0,
                typeIds[0]);
        adapter.context.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
