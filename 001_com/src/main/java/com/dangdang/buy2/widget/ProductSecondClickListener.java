/*
 * Click handler for the second product of a second-kill entry. It opens that product's link_url
 * with its main_logger through UrlRouter.openUrlWithLog, between the NBS click enter and exit
 * calls and before Sensors Data click tracking.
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
public final class ProductSecondClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewMainFivePlus parent;
    final EntryView.SecondKillEntryView secondKillView;

    /**
     * The entry is kept so its products list is read only when the click happens.
     */
    ProductSecondClickListener(IndexViewMainFivePlus parent, EntryView.SecondKillEntryView killView) {
        this.parent = parent;
        this.secondKillView = killView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Navigation runs only when no redirect set in patchRedirect handled the click.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25379, new Class[]{View.class}, Void.TYPE).isSupported) {
            // This needs at least two products. With fewer, get(1) throws
            // IndexOutOfBoundsException before any navigation.
            UrlRouter.openUrlWithLog(this.parent.context, this.secondKillView.products.get(1).link_url, this.secondKillView.products.get(1).main_logger);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
