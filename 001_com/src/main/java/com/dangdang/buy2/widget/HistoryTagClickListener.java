/*
 * Reports a tap on a history tag to the search view's item click listener, passing the text from
 * the view's tag. The listener is read at click time, so one set after the tags were built is
 * still used, and a null listener makes the tap do nothing.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HistoryTagClickListener
        implements android.view.View.OnClickListener
{
    public static ChangeQuickRedirect changeRedirect;
    final HistorySearchView searchView;

    HistoryTagClickListener(HistorySearchView historysearchview)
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
        }, this, changeRedirect, false, 25129, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
            if(searchView.itemClickListener != null)
            {
                // The view tag holds the entry and must not be null while a listener is set, since
                // toString() is called on it.
                String s = view.getTag().toString();
                searchView.itemClickListener.onHistoryItemClick(s);
            }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
