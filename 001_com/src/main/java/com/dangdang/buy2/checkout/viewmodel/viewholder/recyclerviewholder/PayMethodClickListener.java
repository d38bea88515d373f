/*
 * Handles a tap on a pay method row of the checkout list. Unless a hot patch takes the call, it
 * opens the pay method float layer through the presenter for the row position given at
 * construction.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PayMethodClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutPayMethodViewHolder holder;
    final CheckoutContract.Presenter presenter;
    final int position;

    PayMethodClickListener(CheckoutPayMethodViewHolder checkoutPayMethodViewHolder, CheckoutContract.Presenter presenter, int i) {
        this.holder = checkoutPayMethodViewHolder;
        this.presenter = presenter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch-handled click skips the presenter call but still runs the exit and tracking
        // hooks, keeping them paired with the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10511, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Unlike the other row listeners, this one has no model and no enable check, so every
        // unpatched tap opens layer type 5. It uses a null first argument, the stored position and
        // true.
        this.presenter.showFloatLayer(null, 5, this.position, true);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
