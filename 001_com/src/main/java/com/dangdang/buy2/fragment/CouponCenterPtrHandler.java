/*
 * Connects the coupon center's pull-to-refresh frame to the fragment. The frame asks
 * checkCanDoRefresh whether a pull may start, and when a refresh begins the fragment reloads its
 * coupons through refreshCoupons.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class CouponCenterPtrHandler implements PtrHandler {
	public static ChangeQuickRedirect redirect;
	final CouponCenterFragment fragment;

	CouponCenterPtrHandler(CouponCenterFragment couponCenterFragment) {
		this.fragment = couponCenterFragment;
	}

	@Override
	public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
		Object[] objArr = {ptrFrameLayout, view, view2};
		Class[] clsArr = new Class[3];
		clsArr[0] = PtrFrameLayout.class;
		clsArr[1] = View.class;
		clsArr[2] = View.class;
		PatchProxyResult proxy = PatchProxy.proxy(objArr, this, redirect, false, 10586, clsArr, Boolean.TYPE);
		// When a patch handles the call, its boolean result replaces the default check.
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		// The library's default check allows a pull only when the content view cannot scroll any
		// further up, that is, when it sits at its top.
		return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
	}

	@Override
	public final void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
		if (!PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, redirect, false, 10587, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			CouponCenterFragment.refreshCoupons(this.fragment);
		}
	}
}
