/*
 * Click handler for a nine-image floor. It opens the floor's link through UrlRouter together with
 * the floor's log_left data. The click is wrapped in NBS enter and exit calls and ends with
 * Sensors click tracking.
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
public final class NineImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IndexViewMainFivePlus plus;
    final EntryView.ElementNineImage image;

    NineImageClickListener(IndexViewMainFivePlus indexViewMainFivePlus, EntryView.ElementNineImage elementNineImage) {
        this.plus = indexViewMainFivePlus;
        this.image = elementNineImage;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the call, navigation is skipped. The exit and tracking calls still
        // run, keeping enter and exit paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25357, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // This opens the floor-level link, not one of the floor's item links. Both values are read
        // from the element at click time.
        UrlRouter.openUrlWithLog(this.plus.context, this.image.floor_link_url, this.image.log_left);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
