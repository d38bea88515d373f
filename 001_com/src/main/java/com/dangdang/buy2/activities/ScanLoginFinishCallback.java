/*
 * Callback for a SetQrcodeStatusRequest: closes ScanLoginActivity once the request's response
 * checks out; otherwise the screen stays open.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.SetQrcodeStatusRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScanLoginFinishCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;

	final ScanLoginActivity activity;

	final SetQrcodeStatusRequest request;

	ScanLoginFinishCallback(ScanLoginActivity theActivity,
			SetQrcodeStatusRequest theRequest) {
		activity = theActivity;
		request = theRequest;
	}

	@Override
	public final void callBack() {
		if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,5173,new Class[0],Void.TYPE).isSupported) {
			return;
		}
		// The isFinishing test keeps finish from running again when the activity is already
		// closing.
		if (request.checkResponse() && !activity.isFinishing()) {
			activity.finish();
		}
	}
}
