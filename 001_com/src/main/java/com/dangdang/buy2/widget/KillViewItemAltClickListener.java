/*
 * Click handler for one kill-view item. It opens the item's link and then writes two AppLogger
 * events for that link: one carrying the extra "index=3-1" and one plain event. The work sits
 * inside the NBS enter and exit calls and Sensors click tracking.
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
public final class KillViewItemAltClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IndexViewMainFivePlus plus;
    final EntryView.EntryViewKillView.EntryViewKillViewItem item;

    KillViewItemAltClickListener(IndexViewMainFivePlus indexViewMainFivePlus, EntryView.EntryViewKillView.EntryViewKillViewItem entryViewKillViewItem) {
        this.plus = indexViewMainFivePlus;
        this.item = entryViewKillViewItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that handles the call skips navigation and both log events. The exit and
        // tracking calls still run on this path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25349, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Navigation happens before logging, so both events are written after the link has been
        // handed to UrlRouter.
        UrlRouter.openUrl(this.plus.context, this.item.link_url);
        // The extra "index=3-1" sets this listener apart from the kill-view listeners that log
        // "index=3-2". The link_url is passed as the event's data value.
        AppLogger.logEventWithExtra(this.plus.context, 1002, 0, this.item.link_url, 0, "index=3-1");
        // A second event for the same link, with no extra string.
        AppLogger.logEvent(this.plus.context, 1002, 4003, this.item.link_url, 0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
