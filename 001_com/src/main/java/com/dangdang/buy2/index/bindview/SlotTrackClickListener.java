/*
 * Handles a tap on a single ImageGroup entry by dispatching a link through UrlDispatcher, with the
 * track and from parameters both set to "floor=" plus the entry's imageUrl. The entry's link wins
 * and the group's link is the fallback. Analytics instrumentation wraps the whole handler.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.index.component.ImageGroup;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SlotTrackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SectionItemBinder binder;
    final ImageGroup.ImageEntry info;
    final ImageGroup item;
    final Context context;

    SlotTrackClickListener(SectionItemBinder binder, ImageGroup.ImageEntry info, ImageGroup item, Context context) {
        this.binder = binder;
        this.info = info;
        this.item = item;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported PatchProxy call replaces the body, and the early return still closes the
        // instrumentation pair and records the click.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16225, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String imageUrl = info.linkUrl;
        // The prefix is added even when imageUrl is null, so a null imageUrl gives the string
        // "floor=null".
        String slotUrl = "floor=" + info.imageUrl;
        // TextUtils.isEmpty treats null and "" alike, so either one sends the click to the group's
        // link.
        String clickUrl = TextUtils.isEmpty(imageUrl) ? item.linkUrl : imageUrl;
        UrlDispatcher.getInstance()
                .resolveAction(context, clickUrl)
                .setTrackParam(slotUrl)
                .setFromParam(slotUrl)
                .dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
