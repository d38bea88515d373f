/*
 * Opens a floor section's link when its item view is tapped. It dispatches the section's link URL
 * through the shared URL dispatcher, in the context it was created with, and passes the section's
 * extra URL as both trace and source info. The instrumentation enter call is paired with the exit
 * and click-tracking calls on both return paths.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect redirectTarget;
	final ClickableItemBinder owner;
	final Context context;
	final FloorInfo item;

	/**
	 * Built by ClickableItemBinder on each bind, carrying the bind-time context and section.
	 */
	ItemClickListener(ClickableItemBinder owner, Context context, FloorInfo item) {
        this.owner = owner;
        this.context = context;
        this.item = item;
    }

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch that handles the click skips the dispatch, but the exit and tracking calls still
        // run to match the enter call.
        if (PatchProxy.proxy(new Object[]{v}, this, redirectTarget, false, 16269, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Uses the stored context rather than the clicked view's context.
        UrlDispatcher.getInstance().resolveAction(context, item.linkUrl).setTraceInfo(item.extraUrl).setSourceInfo(item.extraUrl).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
