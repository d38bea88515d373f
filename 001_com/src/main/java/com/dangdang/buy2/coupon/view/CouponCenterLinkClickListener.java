/*
 * Routes a click through UrlDispatcher. A logged-in user goes to the coupon route, and anyone else
 * goes to the login route with request code 1. The handler then logs event 4173 against the
 * activity's page ID. NBS click instrumentation wraps the whole handler, and a patch can take it
 * over.
 */
package com.dangdang.buy2.coupon.view;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponCenterLinkClickListener implements View.OnClickListener {
	
	final CouponCenterActivity activity;
	
	CouponCenterLinkClickListener(CouponCenterActivity activity) {
		this.activity = activity;
	}
	
	public static ChangeQuickRedirect patchRedirect;
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		
		Object[] objArr = {v};
		Class[] clsArr = {View.class};
		if (PatchProxy.proxy(objArr, this, patchRedirect, false, 10034, clsArr, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// 已登录直接进入优惠券页，否则先去登录
		if (activity != null) {
			// Login state is read from AppPreferences on every click, so a login finished
			// elsewhere takes effect on the next tap.
			if (AppPreferences.isUserLoggedIn(activity)) {
				UrlDispatcher.getInstance().route(activity, "coupon://").start();
			} else {
				UrlDispatcher.getInstance().route(activity, "login://").setRequestCode(0x01).start();
			}
		}
		// The event is logged after routing, on both the logged-in and the login branch.
		DebugLog.logEventDetailed(activity, activity.getPageID(), 4173, "", "", 0x00, "");
		NBSActionInstrumentation.onClickEventExit();
	}
}
