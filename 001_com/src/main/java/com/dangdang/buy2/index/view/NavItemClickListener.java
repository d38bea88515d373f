/*
 * Opens a navigation item's link through the app's URL dispatcher when its view is tapped, using
 * the binder's context and the item's type as both source type and track type. NavItemBinder.bind
 * creates a new one for each bound item.
 */
package com.dangdang.buy2.index.view;

import android.view.View;

import com.dangdang.buy2.index.component.BadgeItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class NavItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NavItemBinder owner;
    final BadgeItem item;

    NavItemClickListener(NavItemBinder owner, BadgeItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // When the hot-patch redirect handles the call, navigation is skipped, yet the
        // instrumentation exit and click tracking still run so they match the enter call.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16662, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(owner.context, item.linkUrl).setSourceType(item.type).setTrackType(item.type).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
