/*
 * Opens the moreCouponsBtnUrl of one PinQuanInfo when a view in CouponPoolDetailVH is tapped. The
 * item is fixed at construction, so a holder that binds another item needs a new listener. Only
 * the context comes from the holder, and it is read at click time. As in the sibling listeners, a
 * supported hot patch replaces the body while exit and click tracking still run.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.coupon.model.PinQuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponDetailLinkClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final CouponPoolDetailVH viewHolder;
	final PinQuanInfo couponItem;

	CouponDetailLinkClickListener(CouponPoolDetailVH viewHolder, PinQuanInfo couponItem) {
		this.viewHolder = viewHolder;
		this.couponItem = couponItem;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// isSupported is true only when a patch handled the click, and then the body below is
		// skipped.
		if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12114, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		UrlDispatcher.getInstance().resolveAction(viewHolder.getContext(), couponItem.moreCouponsBtnUrl).execute();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
