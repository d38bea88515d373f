/*
 * Handles the back-to-top button on the search result screen. A click jumps the result list to its
 * first row and hides the button, with click tracking opened on entry and closed on every exit
 * path.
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
public final class ScrollTopClickListener
    implements android.view.View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final BookListSearchResultActivity activity;

    ScrollTopClickListener(BookListSearchResultActivity booklistsearchresultactivity)
    {
        activity = booklistsearchresultactivity;
    }

    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        if(PatchProxy.proxy(new Object[] {
        view
        }, this, patchRedirect, false, 30424, new Class[] {
        View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // scrollToPosition jumps without animation, so the list lands on row 0 at once.
        activity.resultListView.scrollToPosition(0);
        // The value 4 is View.INVISIBLE, so the button keeps its layout space while hidden.
        activity.backTopButton.setVisibility(4);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
