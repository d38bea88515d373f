/*
 * Click handler on BookListSquareActivity that logs an event through AppLogger and then opens
 * BookListSearchActivity. NBS action instrumentation brackets the whole handler, and Sensors Data
 * records the click on the patched path and the normal path alike.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OpenSearchClickListener
    implements android.view.View.OnClickListener
{

    public static ChangeQuickRedirect patchRedirect;
    final BookListSquareActivity activity;

    OpenSearchClickListener(BookListSquareActivity bookListSquareActivity)
    {
        activity = bookListSquareActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[] {
            view
        }, this, patchRedirect, false, 30447, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Logging comes first, so the event is recorded even if starting the search screen throws.
        AppLogger.logEvent(activity.getApplicationContext(), 1874, 7113, "", "", 0, "");
        // An explicit intent that carries no extras.
        Intent intent = new Intent(activity, BookListSearchActivity.class);
        activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
