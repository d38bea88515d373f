/*
 * Opens a task's link when its to-do button is tapped; CommunityTaskAdapter attaches this listener
 * only when the task has a non-empty link URL. The URL is resolved through UrlDispatcher with the
 * adapter's context, tagged with the task title as the floor parameter and with page id 2101, then
 * dispatched.
 */
package com.dangdang.discovery.biz.communitytask.adapter;

import android.view.View;

import com.dangdang.business.model.CommunityTaskItemInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TaskLinkClickListener implements android.view.View.OnClickListener {
    TaskLinkClickListener(CommunityTaskAdapter adapter, CommunityTaskItemInfo task) {
        super();
        this.adapter = adapter;
        taskItem = task;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // This enter call is matched by onClickEventExit and trackViewOnClick on both the patched
        // path and the normal path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{
                    view
                }, this, changeQuickRedirect, false, 30766,
                new Class[] {
                    android.view.View.class
                }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else {
            // For a task titled T, the floor parameter is the string "floor=T".
            UrlDispatcher.getInstance().resolveAction(adapter.mContext, taskItem.getLinkUrl()).setFloorParam("floor=" + taskItem.getTitle()).setPageId(2101).dispatch();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityTaskAdapter adapter;
    final CommunityTaskItemInfo taskItem;
}
