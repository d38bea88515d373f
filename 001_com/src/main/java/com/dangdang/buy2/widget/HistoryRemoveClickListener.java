/*
 * Deletes one search-history entry when its remove control is tapped. The view's tag holds the
 * entry: it is removed from saved history by its string form and from the in-memory list by the
 * tag object itself. Then the entry's view is removed and the search view's visibility is updated.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HistoryRemoveClickListener
        implements android.view.View.OnClickListener
{
    public static ChangeQuickRedirect changeRedirect;
    final HistorySearchView searchView;

    HistoryRemoveClickListener(HistorySearchView historysearchview)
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
        }, this, changeRedirect, false, 25130, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
        {
            AppLogger.logEvent(searchView.context, 1020, 5132, "", "", 0, "");
            // The tag must not be null, since toString() is called on it.
            searchView.removeFromHistory(view.getTag().toString());
            // The tag is passed as an Object, so the list removes the entry equal to it, not the
            // entry at an index.
            searchView.historyList.remove(view.getTag());
            searchView.removeHistoryView(view);
            // This runs last, so visibility is computed from the list after the entry is gone.
            searchView.updateVisibility();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
