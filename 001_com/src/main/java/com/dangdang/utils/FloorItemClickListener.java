/*
 * Opens the link of the tapped item in a fashion-floor adapter view, using the position directly
 * as the index into floorView.items and passing that item's main_logger. Unlike a modulo mapping,
 * this needs the adapter view to show exactly one position per item. Clicks are bracketed by
 * NBSActionInstrumentation enter and exit calls and reported to SensorsDataAutoTrackHelper.
 */
package com.dangdang.utils;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FloorItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionFloorAdapter owner;
    final Context context;
    final EntryView.FashionFloorView floorView;

    FloorItemClickListener(FashionFloorAdapter owner, Context context, EntryView.FashionFloorView floorView) {
        this.owner = owner;
        this.context = context;
        this.floorView = floorView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // If PatchProxy reports the call as supported, routing is skipped; the exit and tracking
        // calls still run to close the enter call.
        if (PatchProxy.proxy(new Object[]{parent, view, position, new Long(id)}, this, changeQuickRedirect, false, 38832, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // A position at or past items.size() throws IndexOutOfBoundsException; the same item is
        // fetched twice, once for link_url and once for main_logger.
        UrlRouter.open(this.context, this.floorView.items.get(position).link_url, this.floorView.items.get(position).main_logger);
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
