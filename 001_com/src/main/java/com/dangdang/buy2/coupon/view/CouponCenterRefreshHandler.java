/*
 * Pull-to-refresh handler for the coupon center fragment's PtrFrameLayout. checkCanDoRefresh
 * leaves the decision to the library's default check, and onRefreshBegin asks the fragment's
 * presenter to reload coupons with the fragment's params and false as the second argument. A patch
 * registered in patchRedirect can take over either method.
 */
package com.dangdang.buy2.coupon.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 *
 * 刷新回调
 */
public final class CouponCenterRefreshHandler implements PtrHandler {

	final CouponCenterFragment fragment;

	CouponCenterRefreshHandler(CouponCenterFragment fragment) {
		this.fragment = fragment;
	}
	
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		Object[] objArr = {frame, content, header};
		Class[] clsArr = {PtrFrameLayout.class, View.class, View.class};
		PatchProxyResult result = PatchProxy.proxy(objArr, this, patchRedirect, false, 10051,
				clsArr, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		
		// PtrDefaultHandler allows the pull only when the content cannot scroll further up. A pull
		// in mid-list therefore scrolls the list instead of refreshing.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
	
	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		Object[] objArr = {frame};
		Class[] clsArr = {PtrFrameLayout.class};
		if (PatchProxy.proxy(objArr, this, patchRedirect, false, 10052,
				clsArr, Void.TYPE).isSupported) {
			return;
		}
		// A pull refresh passes false, while CouponCenterDelayedLoadTask passes true to the same
		// call.
		fragment.presenter.loadCoupons(fragment.params, false);
	}
}
