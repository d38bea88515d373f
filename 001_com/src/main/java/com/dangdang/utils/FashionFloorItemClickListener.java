/*
 * Opens the link of a tapped item in a fashion-floor adapter view through UrlRouter, passing the
 * item's main_logger with it. The position is wrapped modulo the item count, so the adapter view
 * may show more positions than there are items, as in a looping gallery. Each click is bracketed
 * by NBSActionInstrumentation enter and exit calls and reported to SensorsDataAutoTrackHelper.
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
public final class FashionFloorItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionFloorBinder owner;
    final EntryView.FashionFloorView floorView;
    final Context context;

    FashionFloorItemClickListener(FashionFloorBinder owner, EntryView.FashionFloorView floorView, Context context) {
        this.owner = owner;
        this.floorView = floorView;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // If PatchProxy reports the call as supported, routing is skipped, but the exit and
        // tracking calls still run so the enter call above is always closed.
        if (PatchProxy.proxy(new Object[]{parent, view, position, new Long(id)}, this, changeQuickRedirect, false, 38830, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // Example: with 4 items, position 10001 maps to 10001 % 4 = 1, the second item; an empty
        // items list makes the modulo throw ArithmeticException.
        EntryView.FashionFloorView.FashionFloorViewItem item = this.floorView.items.get(position % this.floorView.items.size());
        UrlRouter.open(this.context, item.link_url, item.main_logger);
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
