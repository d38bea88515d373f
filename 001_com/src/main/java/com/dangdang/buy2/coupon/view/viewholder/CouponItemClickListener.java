/*
 * Keeps the binder and a fixed index. On click it passes the binder's current item, together with
 * item.showProducts.get(index), to the presenter's addCouponWithParams.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Reports a tap on a product image of a coupon row to the presenter, with the product at that index.
 */
@NBSInstrumented
public final class CouponItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final CouponItemBinder holder;
	/**
	 * Position in holder.item.showProducts, fixed when the listener is made, while the item itself
	 * is read at click time.
	 */
	final int index;

	CouponItemClickListener(CouponItemBinder holder, int index) {
		this.holder = holder;
		this.index = index;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12101, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Without a presenter nothing is reported. The index must fall inside showProducts,
		// otherwise get throws IndexOutOfBoundsException.
		if (holder.presenter != null) {
			holder.presenter.addCouponWithParams(holder.item, holder.item.showProducts.get(index));
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
