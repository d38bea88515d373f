/*
 * Opens the link of the tapped entry in a raw ArrayList through UrlRouter and passes that entry's
 * main_logger along. Each element is cast to FashionFloorViewItem, so the list must hold only such
 * items, in the order the adapter view shows them. Clicks are bracketed by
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

import java.util.ArrayList;

@NBSInstrumented
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionFloorAdapter owner;
    final Context context;
    final ArrayList list;

    ListItemClickListener(FashionFloorAdapter owner, Context context, ArrayList list) {
        this.owner = owner;
        this.context = context;
        this.list = list;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // If PatchProxy reports the call as supported, routing is skipped, while exit and tracking
        // still run to pair with the enter call.
        if (PatchProxy.proxy(new Object[]{parent, view, position, new Long(id)}, this, changeQuickRedirect, false, 38836, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // position indexes the list directly. A position past its end throws
        // IndexOutOfBoundsException, and an element of another type throws ClassCastException.
        UrlRouter.open(this.context, ((EntryView.FashionFloorView.FashionFloorViewItem) this.list.get(position)).link_url,
                ((EntryView.FashionFloorView.FashionFloorViewItem) this.list.get(position)).main_logger);
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
