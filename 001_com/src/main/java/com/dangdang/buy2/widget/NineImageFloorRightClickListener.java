/*
 * Sends the user to a nine-image floor's link while passing the floor's log_right value to the
 * router. Before navigating, it writes a fixed AppLogger event with the owning view's context, so
 * the event is written before the link is opened. The patch proxy check comes first and can skip
 * both steps.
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
public final class NineImageFloorRightClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect; // redirect
    final IndexViewMainFivePlus.FloorAdapter owner;
    final EntryView.ElementNineImage image;

    NineImageFloorRightClickListener(IndexViewMainFivePlus.FloorAdapter owner, EntryView.ElementNineImage images) {
        this.owner = owner;
        this.image = images;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25424, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The event codes here are fixed literals, so every floor wired with this listener logs
        // the same event whichever floor was tapped.
        AppLogger.logEvent(owner.owner.context, 1002, 4604, "", 1002, "");
        // This uses the same floor_link_url as the left-hand listener and differs only in the
        // logging value passed.
        UrlRouter.openUrlWithLog(owner.owner.context, this.image.floor_link_url, this.image.log_right);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
