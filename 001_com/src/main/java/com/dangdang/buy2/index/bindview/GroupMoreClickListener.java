/*
 * Handles a tap on the banner header's link text: it dispatches the section's subtitle link in the
 * owning holder's context, with the section's extra value as both track and from parameter.
 * BannerViewHolder attaches it only when the section has a non-empty subtitle and subtitle link.
 */
package com.dangdang.buy2.index.bindview;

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
public final class GroupMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BannerViewHolder owner;
    final FloorInfo floor;

    GroupMoreClickListener(BannerViewHolder owner, FloorInfo floor) {
        this.owner = owner;
        this.floor = floor;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If PatchProxy takes over the call, the body is skipped, but the analytics exit and click
        // tracking still run, so each enter stays paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16237, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance()
                .resolveAction(owner.getContext(), floor.subTitleLink)
                .setTrackParam(floor.extraUrl)
                .setFromParam(floor.extraUrl)
                .dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
