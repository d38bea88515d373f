/*
 * Handles a tap on the gift package control of a product group in the checkout list. Unless a hot
 * patch takes the call, it either shows the package's conflict message as a warning when the
 * package is disabled, or asks the presenter for coupons at this row's position.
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
public final class GiftPackageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutProductRootViewHolder holder;
    final CheckoutListModel model;
    final CheckoutContract.Presenter presenter;
    final int position;

    GiftPackageClickListener(CheckoutProductRootViewHolder checkoutProductRootViewHolder, CheckoutListModel checkoutListModel, CheckoutContract.Presenter presenter, int i) {
        this.holder = checkoutProductRootViewHolder;
        this.model = checkoutListModel;
        this.presenter = presenter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The early return keeps the exit and tracking calls so the instrumentation stays paired
        // when a patch runs instead of the body.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10517, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // This uses the product order's gift package flag rather than a main-page enable flag. The
        // presence of a disabled flag decides between warning and request, so one of the two
        // presenter calls runs on every unpatched click.
        if (this.model.getProductOrder().getGiftPackage().isDisable()) {
            this.presenter.showWarning(this.model.getProductOrder().getGiftPackage().getConflictMessage());
        } else {
            // requestCoupon gets only the stored position. The model is not passed, so the
            // presenter must resolve the row from that position.
            this.presenter.requestCoupon(this.position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
