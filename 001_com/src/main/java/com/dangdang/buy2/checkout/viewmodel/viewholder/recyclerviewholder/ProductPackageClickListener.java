/*
 * Handles a tap on the package control of a product group. Unless a hot patch takes the call, it
 * shows the package's conflict message as a warning when the package info is disabled, and
 * otherwise opens the package float layer for this row.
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
public final class ProductPackageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutProductRootViewHolder holder;
    final CheckoutListModel model;
    final CheckoutContract.Presenter presenter;
    final int position;

    ProductPackageClickListener(CheckoutProductRootViewHolder checkoutProductRootViewHolder, CheckoutListModel checkoutListModel, CheckoutContract.Presenter presenter, int i) {
        this.holder = checkoutProductRootViewHolder;
        this.model = checkoutListModel;
        this.presenter = presenter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Keeps the exit and tracking hooks on the early-return path so a patch-handled click is
        // still reported and balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10515, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Reads the product order's package info, not the gift package used by
        // GiftPackageClickListener. Both objects must be non-null, and exactly one presenter call
        // follows on an unpatched click.
        if (this.model.getProductOrder().getPackageInfo().isDisable()) {
            this.presenter.showWarning(this.model.getProductOrder().getPackageInfo().getConflictMessage());
        } else {
            // Layer type 6 with a null first argument, the stored position and true. The position
            // was fixed when the listener was made, so it must match the row still shown there.
            this.presenter.showFloatLayer(null, 6, this.position, true);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
