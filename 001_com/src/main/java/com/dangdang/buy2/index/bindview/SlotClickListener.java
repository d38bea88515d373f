/*
 * Handles a tap on one image entry of an ImageGroup. It opens the entry's own link, or the group's
 * link when the entry has none, and tags the dispatch with "floor=" followed by the entry's image
 * URL. Analytics enter/exit and click-tracking calls run on both ways out of onClick.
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
public final class SlotClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SectionItemBinder binder;
    final ImageGroup.ImageEntry info;
    final ImageGroup item;
    final Context context;

    SlotClickListener(SectionItemBinder binder, ImageGroup.ImageEntry info, ImageGroup item, Context context) {
        this.binder = binder;
        this.info = info;
        this.item = item;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy handles the call, the dispatch is skipped, but the exit and tracking
        // calls still run.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16224, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String imageUrl = info.linkUrl;
        String slotUrl = "floor=" + info.imageUrl;
        // For example, an entry with an empty or null linkUrl falls back to item.linkUrl, while an
        // entry with linkUrl a keeps a whatever the group's link is.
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
