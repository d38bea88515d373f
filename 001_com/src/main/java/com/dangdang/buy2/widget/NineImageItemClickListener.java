/*
 * Click handler for one item inside a nine-image floor. It opens the item's linkUrl and writes one
 * AppLogger event with an empty extra. The work sits inside the NBS enter and exit calls and
 * Sensors click tracking.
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
public final class NineImageItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IndexViewMainFivePlus plus;
    final EntryView.ElementNineImage.NineImageItem item;

    NineImageItemClickListener(IndexViewMainFivePlus indexViewMainFivePlus, EntryView.ElementNineImage.NineImageItem nineImageItem) {
        this.plus = indexViewMainFivePlus;
        this.item = nineImageItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that handles the call skips both navigation and logging. The exit and tracking
        // calls still run on this path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25354, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Navigation runs before the log call, so the event is written after the link has been
        // handed to UrlRouter.
        UrlRouter.openUrl(this.plus.context, this.item.linkUrl);
        // Uses 4003 in the third argument, where NineImageItemAltClickListener uses 4605. The
        // other arguments and the empty extra are the same in both.
        AppLogger.logEventWithExtra(this.plus.context, 1002, 4003, this.item.linkUrl, 1002, "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
