/*
 * Reloads the message list by calling fetchMessages with the request, message class and page
 * number the activity holds when the click happens.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MyMessageListRefreshClickListener
        implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final MyMessageListActivity activity;

    MyMessageListRefreshClickListener(MyMessageListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, no fetch starts, but the exit and tracking calls still
        // run.
        if (PatchProxy.proxy(new Object[] { view }, this, changeRedirect, false, 5026, new Class[] { View.class }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // All three values are read at click time, so whatever pageNumber holds then decides which
        // page is fetched.
        this.activity.fetchMessages(this.activity.newsRequest, this.activity.messageClass, this.activity.pageNumber);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
