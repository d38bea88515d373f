/*
 * Follows a coupon's link when an entry in the multi-coupon child list is tapped. A non-empty link
 * is first logged as a click event and then passed to the URL dispatcher, which starts routing to
 * it.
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
public final class CouponChildLinkClickListener implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;

	final CartMultiCouponChildAdapter multiAdapter;

	final String link;
	
	CouponChildLinkClickListener(CartMultiCouponChildAdapter adapter, String link) {
		this.multiAdapter = adapter;
		this.link = link;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);;
		// A call handled by the hot-patch proxy skips the body but still closes the
		// instrumentation enter with an exit.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7260, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// A null or empty link is ignored, so tapping a coupon with no link neither logs an event
		// nor routes.
		if (!TextUtils.isEmpty(link)) {
			DebugLog.logEventDetailed(v.getContext(), 1023, 6831, "", "", 0, "");
			UrlDispatcher.getInstance().route(v.getContext(), link).start();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

}
