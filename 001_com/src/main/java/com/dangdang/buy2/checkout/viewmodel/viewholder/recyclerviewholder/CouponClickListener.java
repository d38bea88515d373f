/*
 * Handles a tap on the coupon row of the checkout list. After the instrumentation and hot-patch
 * checks, it opens the coupon float layer through the presenter, provided the model's coupon main
 * page is enabled.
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
public final class CouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutOtherViewHolder holder;
    final CheckoutListModel model;
    final CheckoutContract.Presenter presenter;
    final int position;

    CouponClickListener(CheckoutOtherViewHolder checkoutOtherViewHolder, CheckoutListModel checkoutListModel, CheckoutContract.Presenter presenter, int i) {
        this.holder = checkoutOtherViewHolder;
        this.model = checkoutListModel;
        this.presenter = presenter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch handled the click, the method returns early. It still calls onClickEventExit
        // and trackViewOnClick so both instrumentation hooks see a finished click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10502, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // This check uses isIsEnable, where the book extraction code and cash balance entries use
        // isEnable. When the entry is disabled, nothing happens beyond the tracking calls below.
        if (this.model.getCoupon().getMainPage().isIsEnable()) {
            // Layer type 7 with the row position fixed at construction. For example, a listener
            // built for row 4 always reports 4, even if the list has changed since.
            this.presenter.showFloatLayer(null, 7, this.position, true);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
