/*
 * Opens the map screen for a delivery model's pickup cabinets. CheckoutMapActivity.launch takes an
 * order entity, so the model's pickUpCabinet is wrapped in a new OrdersEntity. A click event is
 * logged afterwards.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutDeliveryModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutMapActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PickUpCabinetClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final DeliveryWayFragment fragment;
	/**
	 * Model captured when the listener is created. Its pickUpCabinet is read at click time.
	 */
	final CheckoutDeliveryModel model;

	PickUpCabinetClickListener(DeliveryWayFragment fragment, CheckoutDeliveryModel model) {
		this.fragment = fragment;
		this.model = model;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8421, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		// The click needs both a non-null pickUpCabinet and a non-empty cabinet list. Without them
		// the map would have nothing to show, so nothing happens.
		if (model.pickUpCabinet != null && !ListUtils.isEmpty(model.pickUpCabinet.getCabinetsEntityList()))  {
			OrdersEntity ordersEntity = new OrdersEntity();
			ordersEntity.setPickUpCabinet(model.pickUpCabinet);
			// The new OrdersEntity carries only the cabinet data set just above.
			CheckoutMapActivity.launch(fragment.context, ordersEntity, false);
			DebugLog.logEvent(fragment.context, 2200, 7528, "floor="+"配送方式");
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
