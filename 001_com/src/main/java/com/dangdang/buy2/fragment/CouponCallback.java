/*
 * Delivers a coupon response to the home coupon dialog: it passes the binding value to bindCoupon,
 * then shows the response's error message as a toast.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponPopRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeRedirect;
	final CouponPopRequest response;
	final HomeCouponDialogFragment fragment;

	CouponCallback(HomeCouponDialogFragment fragment, CouponPopRequest response) {
		this.fragment = fragment;
		this.response = response;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 12847, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A null or finishing activity means the dialog's host is gone, so neither the binding nor
		// the toast is applied.
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
			return;
		}
		fragment.bindCoupon(response.getBinding());
		// The toast is shown for every result that reaches this point, whatever the binding value
		// was.
		ToastManager.with(fragment.getContext()).show(response.getErrorMsg());
	}
}
