/*
 * Sends a tap on a coupon in the cart coupon list to that coupon's link. When the link is
 * non-empty, a click event is logged and the URL dispatcher starts routing to it; otherwise the
 * tap does nothing.
 */
package com.dangdang.buy2.cart.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponLinkClickListener implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;

	final CartCouponAdapter couponAdapter;

	final String link;
	
	CouponLinkClickListener(CartCouponAdapter adapter, String link) {
		this.couponAdapter = adapter;
		this.link = link;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);;
		// When the hot-patch proxy handles the call, the body is skipped and only the
		// instrumentation exit runs.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7243, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Null and empty links are both rejected by TextUtils.isEmpty, so neither logging nor
		// routing happens for them.
		if (!TextUtils.isEmpty(link)) {
			DebugLog.logEventDetailed(v.getContext(), 1023, 6831, "", "", 0, "");
			UrlDispatcher.getInstance().route(v.getContext(), link).start();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

}
