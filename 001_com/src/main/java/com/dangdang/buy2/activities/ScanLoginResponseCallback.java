/*
 * Handles the reply to the QR-code login request: success closes the scan-login screen, error code
 * 1001 switches it to the expired-code state, and any other failure leaves the screen as it is.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.QrcodeLoginRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScanLoginResponseCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;

	final ScanLoginButtonListener owner;

	final QrcodeLoginRequest request;

	ScanLoginResponseCallback(ScanLoginButtonListener theOwner,
			QrcodeLoginRequest theRequest) {
		owner = theOwner;
		request = theRequest;
	}

	@Override
	public final void callBack() {
		if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,5171,new Class[0],Void.TYPE).isSupported) {
			return;
		}
		if (request.checkResponse()) {
			owner.activity.finish();
		} else if (request.getErrorCode() == 1001) {
			owner.activity.qrImage
					.setImageResource(R.drawable.scan_login_false_icon);
			owner.activity.subtitle.setText("二维码已过期，请重新扫描登录");
			owner.activity.subtitle.setTextColor(owner.activity.getResources()
					.getColor(R.color.scan_login_red));
			owner.activity.cancelButton.setVisibility(View.GONE);
			owner.activity.confirmButton.setText("重新扫描登录");
		}
	}
}
