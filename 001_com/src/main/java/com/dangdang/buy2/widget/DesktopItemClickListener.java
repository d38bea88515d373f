/*
 * Click handler for one desktop item of IndexViewMainFivePlus. It opens the item's link through
 * UrlRouter together with the item's logger data. The click is wrapped in NBS enter and exit calls
 * and ends with Sensors click tracking.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DesktopItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IndexViewMainFivePlus plus;
    final ModelIndexDesktop.DesktopItem item;

    DesktopItemClickListener(IndexViewMainFivePlus indexViewMainFivePlus, ModelIndexDesktop.DesktopItem desktopItem) {
        this.plus = indexViewMainFivePlus;
        this.item = desktopItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, a patch has handled the click and the
        // body is skipped. The exit and tracking calls still run, so every enter has a matching
        // exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25345, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // link_url and main_logger are read at click time, not at construction, so later changes
        // to the same item object take effect.
        UrlRouter.openUrlWithLog(this.plus.context, this.item.link_url, this.item.main_logger);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
