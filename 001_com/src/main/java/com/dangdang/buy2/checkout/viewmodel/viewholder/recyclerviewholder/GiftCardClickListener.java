/*
 * Handles a tap on the gift card row of the checkout list. When no hot patch intercepts the call
 * and the model's gift card main page is enabled, it opens the matching float layer through the
 * presenter.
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
public final class GiftCardClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutOtherViewHolder holder;
    final CheckoutListModel model;
    final CheckoutContract.Presenter presenter;
    final int position;

    GiftCardClickListener(CheckoutOtherViewHolder checkoutOtherViewHolder, CheckoutListModel checkoutListModel, CheckoutContract.Presenter presenter, int i) {
        this.holder = checkoutOtherViewHolder;
        this.model = checkoutListModel;
        this.presenter = presenter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch-handled call skips the body but still runs the exit and tracking hooks, so the
        // entry hook called before it is balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10504, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The getGiftCard().getMainPage() chain must resolve to non-null objects. A disabled entry
        // leaves the tap without effect apart from the tracking below.
        if (this.model.getGiftCard().getMainPage().isIsEnable()) {
            // Requests layer type 7's neighbour, type 9, with a null first argument, the stored
            // row position and true as the last flag, matching the other row listeners.
            this.presenter.showFloatLayer(null, 9, this.position, true);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
