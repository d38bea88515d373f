/*
 * Fills the arrive-notify page's phone field after a mobile-number request finishes: when the page
 * is alive and the response checks out, the returned mobile goes into both the input view and the
 * activity's phone field, then the activity re-checks its button state.
 */
package com.dangdang.buy2.magicproduct.activity;

import com.dangdang.request.UserMobileRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ArriveNotifyCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductArriveNotifyActivity activity;
    final UserMobileRequest response;

    ArriveNotifyCallback(ProductArriveNotifyActivity activity, UserMobileRequest response) {
		super();
		this.activity = activity;
		this.response = response;
	}

	@Override
	public final void callBack() {
		// When a Robust patch supports this call, the patch replaces the whole body.
		if( PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14955, new Class[0], Void.TYPE).isSupported ){
			return;
		}
		if (ProductArriveNotifyActivity.isPageAlive(activity) && response.checkResponse()) {
			activity.phoneNumberInput.setText(response.getMobile());
			activity.phone = response.getMobile();
			ProductArriveNotifyActivity.checkPhoneBtnStatus(activity);
		}
	}
}
