/*
 * Shared click listener for the receiver and invoice areas of the order detail screen. It switches
 * on the clicked view's id, sending the two receiver views to access$20400 and the two invoice
 * containers to access$14400. Clicks before orderDetailData.detail is set, or on any other view
 * id, only pass through the instrumentation bracket.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReceiverClickListener implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final OrderDetailNewlyActivity activity;

	ReceiverClickListener(OrderDetailNewlyActivity orderdetailnewlyactivity) {
		activity = orderdetailnewlyactivity;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4561, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Guards every branch: without detail data no view id is handled.
		if (activity.orderDetailData.detail != null) {
			switch (view.getId()) {
			// go_to_update_receiver and shouhuo_layout share one target, as do the bottom and top
			// invoice containers.
			case R.id.go_to_update_receiver:
				OrderDetailNewlyActivity.access$20400(activity);
				break;
			case R.id.ll_invoice_container_bottom:
				OrderDetailNewlyActivity.access$14400(activity);
				break;
			case com.dangdang.buy2.R.id.ll_invoice_container_top:
				OrderDetailNewlyActivity.access$14400(activity);
				break;
			case com.dangdang.buy2.R.id.shouhuo_layout:
				OrderDetailNewlyActivity.access$20400(activity);
				break;
			default:
				break;
			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
