/*
 * Clears the whole search history when its button is tapped. It logs an event, blanks the stored
 * history string kept under "key" in the "matches" preferences, then asks the search view to clear
 * its shown history. A hot-patch proxy may take over the body, and the monitoring calls around it
 * run either way.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HistoryClearClickListener
        implements android.view.View.OnClickListener
{
    public static ChangeQuickRedirect changeRedirect;
    final HistorySearchView searchView;

    HistoryClearClickListener(HistorySearchView historysearchview)
    {
        searchView = historysearchview;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(!PatchProxy.proxy(new Object[] {
                view
        }, this, changeRedirect, false, 25132, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
        {
            AppLogger.logEvent(searchView.context, 1020, 4162, "", "", 0, "");
            // The preferences are opened in private mode, and the edit takes effect only after
            // commit below.
            android.content.SharedPreferences.Editor editor = searchView.context.getSharedPreferences("matches", Context.MODE_PRIVATE).edit();
            editor.putString("key", "");
            // commit() writes synchronously, so the blank value is saved before the view is
            // cleared.
            editor.commit();
            // Clearing the view follows the write, so stored and displayed history are both empty
            // by the time the click returns.
            searchView.clearHistory();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
