/*
 * Click handler that opens the similar-products activity for one item. It passes the item's
 * product id, plus the price, name and image taken from the captured WaitPay object, and adds
 * common extras from StringUtils.getIntentExtras. NBS enter and exit calls and a Sensors click
 * report wrap each click.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.SimilarProductActivity;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SimilarProductListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final String productId;
	final OrderType.WaitPay waitPay;
	final OrderAdapter adapter;

	SimilarProductListener(OrderAdapter orderAdapter, String productId, OrderType.WaitPay waitPay) {
		this.adapter = orderAdapter;
		this.productId = productId;
		this.waitPay = waitPay;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A Robust patch that supports this call takes over, so no activity starts here.
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 870, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		Intent intent = new Intent(adapter.getContext(), SimilarProductActivity.class);
		// The id comes from the constructor argument, not from waitPay.product_id.
		intent.putExtra("productId", productId);
		intent.putExtra("productPrice", waitPay.bargin_price);
		intent.putExtra("productName", waitPay.product_name);
		intent.putExtra("productUrl", waitPay.product_img);
		// This bundle is added last, so any of its keys that match one of the four extras above
		// overwrites that extra.
		intent.putExtras(StringUtils.getIntentExtras(adapter.getContext()));
		adapter.getContext().startActivity(intent);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
