/*
 * Passes the recommended item's productId to the cart listener's showMessage when its button is
 * tapped. Nothing is sent when that listener is null. A Robust patch can replace the body, and in
 * every case the exit instrumentation and click tracking still run.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//处理推荐商品按钮点击事件
@NBSInstrumented
public final class RecommendProductDismissListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartRecommendProductVH viewHolder;

	RecommendProductDismissListener(CartRecommendProductVH vh) {
		super();
		viewHolder = vh;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9173, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The null check covers only cartListener. recommendItem is read directly and must already
		// be bound.
		if (viewHolder.cartListener != null) {
			viewHolder.cartListener.showMessage(viewHolder.recommendItem.productId);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
