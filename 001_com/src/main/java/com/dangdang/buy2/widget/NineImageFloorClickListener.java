/*
 * Opens a nine-image floor's link when tapped. It passes the floor's floor_link_url together with
 * its log_left value to openUrlWithLog, using the context of the adapter's owning view. The
 * right-hand listener for the same floor opens the same URL but passes log_right instead.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class NineImageFloorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect; // redirect
    final IndexViewMainFivePlus.FloorAdapter owner;
    final EntryView.ElementNineImage image;

    NineImageFloorClickListener(IndexViewMainFivePlus.FloorAdapter owner, EntryView.ElementNineImage images) {
        this.owner = owner;
        this.image = images;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch proxy reports the call as handled, the URL is never opened and only the
        // instrumentation exit and click tracking run.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25423, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlRouter.openUrlWithLog(owner.owner.context, this.image.floor_link_url, this.image.log_left);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
