/*
 * Handles a tap on the V card row of the checkout list. When no hot patch intercepts the call and
 * the model's V card main page is enabled, it asks the presenter to open the corresponding float
 * layer for this row.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VCardClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutOtherViewHolder holder;
    final CheckoutListModel model;
    final CheckoutContract.Presenter presenter;
    final int position;

    VCardClickListener(CheckoutOtherViewHolder checkoutOtherViewHolder, CheckoutListModel checkoutListModel, CheckoutContract.Presenter presenter, int i) {
        this.holder = checkoutOtherViewHolder;
        this.model = checkoutListModel;
        this.presenter = presenter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch-handled click returns early, but only after running onClickEventExit and
        // trackViewOnClick, which keeps both hooks consistent.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10505, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Uses isIsEnable like the coupon and gift card listeners. A disabled V card makes the tap
        // a no-op apart from tracking, and the model chain must be non-null.
        if (this.model.getVCard().getMainPage().isIsEnable()) {
            // Layer type 18, the highest type these listeners pass. It uses a null first argument
            // and the position captured when the listener was created.
            this.presenter.showFloatLayer(null, 18, this.position, true);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
