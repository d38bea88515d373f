/*
 * Opens a single nine-image item's link with its main_logger value. It then writes an extra
 * AppLogger event carrying the item's link, but only when the enclosing floor's model_name is
 * style22 or style24. The item and its floor are held separately because the link comes from the
 * item while the style test needs the floor.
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
public final class NineImageItemClickListener3 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect; // redirect
    final IndexViewMainFivePlus.FloorAdapter owner;
    final EntryView.ElementNineImage.NineImageItem item;
    /**
     * The whole floor is kept only for its model_name in the style test below.
     */
    final EntryView.ElementNineImage images;

    NineImageItemClickListener3(IndexViewMainFivePlus.FloorAdapter owner, EntryView.ElementNineImage.NineImageItem nineImageItem, EntryView.ElementNineImage images) {
        this.owner = owner;
        this.item = nineImageItem;
        this.images = images;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25425, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlRouter.openUrlWithLog(owner.owner.context, item.linkUrl, item.main_logger);
        // Calling equals on the literals means a null model_name does not throw and simply skips
        // the extra event. For example, a model_name of "style23" still navigates but logs nothing
        // more.
        if ("style22".equals(this.images.model_name) || "style24".equals(this.images.model_name)) {
            AppLogger.logEvent(this.owner.owner.context, 1002, 4703, this.item.linkUrl, 1002, "");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
