/*
 * Handles a tap on a row of the desktop popup list. It records a log event, takes that row's entry
 * from the shared desktop model by position, hands the entry's link to the URL dispatcher to run,
 * and then closes the popup. It reads the same deskList the row adapter draws from, so a position
 * maps to the entry the user saw.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuanItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ModelIndexDesktop desktop;
    final PopupGuanList list;

    GuanItemClickListener(PopupGuanList list, ModelIndexDesktop desktop) {
        this.list = list;
        this.desktop = desktop;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // When PatchProxy reports the call as supported, the redirected code has already handled
        // it. The early return still closes the instrumentation bracket and records the list
        // click, as the normal path does at its end.
        if (PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(position), new Long(id)}, this, patchRedirect, false, 25744, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        AppLogger.logEvent(list.context, 1201, 4604, "", 0);
        // position indexes deskList directly, so it matches only while the list is unchanged
        // between drawing and clicking.
        ModelIndexDesktop.DesktopItem item = desktop.deskList.get(position);
        UrlDispatcher.getInstance().resolveAction(list.context, item.link_url).execute();
        list.dismiss();
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

}
