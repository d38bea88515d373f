/*
 * Closes the search result activity when its back control is clicked. The click is wrapped in the
 * click-tracking enter, exit and track calls, and every path through onClick must keep them
 * balanced.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackClickListener
    implements android.view.View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final BookListSearchResultActivity activity;

    BackClickListener(BookListSearchResultActivity booklistsearchresultactivity)
    {
        activity = booklistsearchresultactivity;
    }

    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        // The enter call opens a tracked click. Every return path below, including the early
        // patched return, closes it with onClickEventExit and then records the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[] {
        view
        }, this, patchRedirect, false, 30423, new Class[] {
        View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Finishing the activity is the only real work done here; the tracking calls still have to
        // follow it.
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
