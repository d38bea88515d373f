/*
 * Click handler for a nine-image item that opens its linkUrl through UrlRouter and then records an
 * AppLogger event with the parent's context. The calls are wrapped by the NBS click enter and exit
 * calls and by Sensors Data tracking.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class NineImageStatClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewMainFivePlus parent;
    final EntryView.ElementNineImage.NineImageItem item;

    NineImageStatClickListener(IndexViewMainFivePlus parent, EntryView.ElementNineImage.NineImageItem itemRef) {
        this.parent = parent;
        this.item = itemRef;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both the navigation and the log call run only when no redirect took the click.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25386, new Class[]{View.class}, Void.TYPE).isSupported) {
            UrlRouter.openUrl(this.parent.context, this.item.linkUrl);
            // The event is logged after the URL is opened and is part of the guarded body, so a
            // redirected click logs nothing here.
            AppLogger.logEvent(this.parent.context, 1002, 4003, "", 0);
        }
        // Exit and tracking run on every path through onClick.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
