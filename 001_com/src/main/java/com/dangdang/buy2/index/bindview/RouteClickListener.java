/*
 * Click handler that sends the user to the link of a floor module's section. onClick resolves
 * item.section.linkUrl through UrlDispatcher and navigates, passing section.extraUrl as both
 * navigate arguments. The NBSActionInstrumentation and SensorsDataAutoTrackHelper calls bracket
 * the handler so both tools see every click.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RouteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SingleNewsBinder parent;
    final Context context;
    final FloorModule item;

    RouteClickListener(SingleNewsBinder parent, Context context, FloorModule item) {
        this.parent = parent;
        this.context = context;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Even when the hook handles the click, the exit and track calls still run, so each
        // onClickEventEnter is paired with an exit on both return paths.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16083, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The section is read at click time, not at construction, so changes to the module's
        // section after the listener is made are seen here.
        UrlDispatcher.getInstance().resolveAction(context, item.section.linkUrl).navigate(item.section.extraUrl, item.section.extraUrl);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
