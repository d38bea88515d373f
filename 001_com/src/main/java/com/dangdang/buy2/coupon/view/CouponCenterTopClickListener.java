/*
 * Click handler that forwards to the static CouponCenterActivity.share, passing the activity held
 * by this listener. NBS enter and exit calls wrap the work, and a patched click returns early
 * after the exit call.
 */
package com.dangdang.buy2.coupon.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponCenterTopClickListener implements View.OnClickListener {
	
	final CouponCenterActivity activity;
	
	CouponCenterTopClickListener(CouponCenterActivity activity) {
		this.activity = activity;
	}
	
	public static ChangeQuickRedirect patchRedirect;
	
	@Override
	public final void onClick(View v) {
		
		NBSActionInstrumentation.onClickEventEnter(v,this);
		
		Object[] objArr = {v};
		Class[] clsArr = {View.class};
		if (PatchProxy.proxy(objArr, this, patchRedirect, false, 10033, clsArr, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// share is static and receives the activity as an argument instead of being called on it.
		CouponCenterActivity.share(activity);
		NBSActionInstrumentation.onClickEventExit();
	}
}
