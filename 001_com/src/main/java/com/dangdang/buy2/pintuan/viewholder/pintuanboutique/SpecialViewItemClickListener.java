/*
 * Handles a tap on one product inside the special floor. index picks the product from the
 * content's special product list. The product's link is logged as a click event first and then
 * forwarded to the ClickTracker, both tagged floor=5.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import android.view.View;

import com.dangdang.buy2.pintuan.adapter.BoutiqueCallbacks.ClickTracker;
import com.dangdang.buy2.pintuan.model.FloorInfo;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SpecialViewItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SpecialViewHandler handler;
    final FloorInfo.Content data;
    /**
     * Position of the product in data.getSpecial().getProducts(); it must be within that list's
     * bounds when the view is clicked.
     */
    final int index;
    final ClickTracker presenter;

    SpecialViewItemClickListener(SpecialViewHandler handler, FloorInfo.Content data, int index, ClickTracker presenter) {
        this.handler = handler;
        this.data = data;
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supporting Robust PatchProxy patch replaces the body; the instrumentation exit and
        // click tracking still run.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21098, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        AppLogger.logEvent(view.getContext(), 1937, 7307, data.getSpecial().getProducts().get(index).getLinkUrl(), "", 0, "floor=5");
        // The product is looked up again here, so the log and the navigation see the same URL only
        // if the list is unchanged between the two calls.
        presenter.onLinkClick((data.getSpecial().getProducts().get(index)).getLinkUrl(), "floor=5");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
