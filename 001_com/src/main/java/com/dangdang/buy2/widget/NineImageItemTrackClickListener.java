/*
 * Opens a nine-image item shown by the GuanItemAdapter, using its link and main_logger value, and
 * then always logs a fixed event carrying that same link. There is no style check, unlike the
 * floor-level item listener, so every tap that gets past the patch proxy produces both the
 * navigation and the event.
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
public final class NineImageItemTrackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect; // redirect
    final IndexViewMainFivePlus.GuanItemAdapter owner;
    final EntryView.ElementNineImage.NineImageItem item;

    NineImageItemTrackClickListener(IndexViewMainFivePlus.GuanItemAdapter owner, EntryView.ElementNineImage.NineImageItem nineImageItem) {
        this.owner = owner;
        this.item = nineImageItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25429, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlRouter.openUrlWithLog(owner.owner.context, item.linkUrl, item.main_logger);
        // The link is passed as the event's string argument, so the logged event identifies which
        // item was opened.
        AppLogger.logEvent(owner.owner.context, 1002, 4700, item.linkUrl, 1002, "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
