/*
 * Handles a click on an item in MyMessageListActivity's list. It takes the message at the clicked
 * position, opens its jump link through UrlDispatcher, and logs the click with the link and the
 * message's cname as floor. When a patch handles the click, both steps are skipped. The item-click
 * monitoring enter and exit calls stay paired on both paths.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.loginplug.model.Message;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MyMessageListItemClickListener
    implements AdapterView.OnItemClickListener
{
    public static ChangeQuickRedirect changeRedirect;
    final MyMessageListActivity activity;

    MyMessageListItemClickListener(MyMessageListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (PatchProxy.proxy(new Object[] { parent, view, Integer.valueOf(position), Long.valueOf(id) }, this, changeRedirect, false, 5025, new Class[] { AdapterView.class, View.class, Integer.TYPE, Long.TYPE }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // The position is used directly as the adapter index; parent and id are only passed on to
        // tracking.
        Message message = this.activity.adapter.getMessage(position);
        UrlDispatcher.getInstance().resolveAction(this.activity, message.jump).perform();
        // Logging comes after navigation, so a dispatch that throws means no event is logged.
        // Fields the event does not use are filled with empty strings and 0.
        AppLogger.logEvent(this.activity, 1507, 0, message.jump, "", 0, "floor=" + message.cname);
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
