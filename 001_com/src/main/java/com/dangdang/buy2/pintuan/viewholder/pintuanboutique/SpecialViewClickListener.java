/*
 * Opens the special floor's own link when its main view is tapped. onClick reads the link from the
 * content's special section and forwards it to the ClickTracker with the fixed label floor=5. The
 * call is wrapped in the click instrumentation enter/exit pair and click tracking.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import android.view.View;

import com.dangdang.buy2.pintuan.adapter.BoutiqueCallbacks.ClickTracker;
import com.dangdang.buy2.pintuan.model.FloorInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SpecialViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SpecialViewHandler handler;
    final ClickTracker presenter;
    final FloorInfo.Content data;

    SpecialViewClickListener(SpecialViewHandler handler, ClickTracker presenter, FloorInfo.Content data) {
        this.handler = handler;
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust PatchProxy patch supports this call it has done the work; exit and
        // tracking still run before the method returns.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21097, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // data.getSpecial() must be non-null at click time. The label is the same floor=5 that
        // SpecialViewItemClickListener sends for the floor's individual products.
        presenter.onLinkClick(data.getSpecial().getLinkUrl(), "floor=5");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
