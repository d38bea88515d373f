/*
 * Opens the link of one text-navigation badge when its tab is clicked, passing the badge's trackId
 * as both tracking arguments of open. The click is wrapped in NBS enter and exit calls and a
 * Sensors Data click record.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.component.BadgeItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 跩转链接
 */
@NBSInstrumented
public final class NavLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final TextNavBinder owner;
    final Context context;
    final BadgeItem item;

    NavLinkClickListener(TextNavBinder textNavBinder, Context context, BadgeItem badgeItem) {
        this.owner = textNavBinder;
        this.context = context;
        this.item = badgeItem;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If PatchProxy reports the call as supported, a redirected implementation has handled it.
        // The exit and tracking calls still run so every enter is matched.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16265, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The context is the one captured at bind time, not view.getContext().
        UrlDispatcher.getInstance().resolveAction(this.context, this.item.linkUrl).open(this.item.trackId, this.item.trackId);

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
