/*
 * Handles a tap by opening the link of the first item in a list. The dispatch is tagged with a
 * value built from that item's first image when the item is an ImageGroup. Analytics enter/exit
 * calls wrap the handler, and click tracking runs on both ways out.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.component.ImageGroup;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public final class FloorTrackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SectionItemBinder binder;
    final Context context;
    final List items;

    FloorTrackClickListener(SectionItemBinder binder, List items, Context context) {
        this.binder = binder;
        this.items = items;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16223, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the first element is used. The list must be non-empty and its first element must be
        // a FloorItem, or the get or the cast throws.
        FloorItem floorItem = (FloorItem) items.get(0);
        // The slot value stays empty unless the item is an ImageGroup with at least one entry. For
        // example, an ImageGroup whose first entry has imageUrl u gives "floor=u", while any other
        // item gives just "floor=".
        String slotUrl = "";
        if (floorItem instanceof ImageGroup) {
            ImageGroup imageGroup = (ImageGroup) floorItem;

            if (!ListUtils.isEmpty(imageGroup.entries)) {
                slotUrl = imageGroup.entries.get(0).imageUrl;
            }
        }
        UrlDispatcher.getInstance()
                .resolveAction(context, floorItem.linkUrl)
                .setTrackParam("floor=" + slotUrl)
                .setFromParam("floor=" + slotUrl)
                .dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
