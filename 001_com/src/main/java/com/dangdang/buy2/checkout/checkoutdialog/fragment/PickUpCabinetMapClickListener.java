/*
 * Opens the pick-up cabinet map for one delivery way. Each listener is built with the fragment and
 * a specific CheckoutDeliveryModel. On a tap, it wraps that model's pickUpCabinet in a new
 * OrdersEntity and passes it to CheckoutMapActivity.launch with the fragment's mContext. Nothing
 * is launched or logged when the model has no cabinet data.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutDeliveryModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutMapActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PickUpCabinetMapClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured at construction, so each row's listener keeps the model it was built for, whatever
     * row is selected later.
     */
    final CheckoutDeliveryModel deliveryModel;
    final DeliveryWayFragment fragment;

    PickUpCabinetMapClickListener(DeliveryWayFragment deliveryWayFragment, CheckoutDeliveryModel checkoutDeliveryModel) {
        this.fragment = deliveryWayFragment;
        this.deliveryModel = checkoutDeliveryModel;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9848, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A null pickUpCabinet and an empty cabinet list are both skipped, so the map screen
            // only opens when there is at least one cabinet.
            if (this.deliveryModel.pickUpCabinet != null && !ListUtils.isEmpty(this.deliveryModel.pickUpCabinet.getCabinetsEntityList())) {
                // A fresh OrdersEntity carries only the cabinet, because launch takes an
                // OrdersEntity rather than the delivery model.
                OrdersEntity ordersEntity = new OrdersEntity();
                ordersEntity.setPickUpCabinet(this.deliveryModel.pickUpCabinet);
                CheckoutMapActivity.launch(this.fragment.mContext, ordersEntity, false);
                // This logEvent overload takes only the context, two ids and the floor tag, unlike
                // the longer form the other listeners use.
                AppLogger.logEvent(this.fragment.mContext, 2200, 7528, "floor=配送方式");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
