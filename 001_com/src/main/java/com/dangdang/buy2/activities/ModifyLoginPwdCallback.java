package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 修改登录密码回叫
 * 
 */
public final class ModifyLoginPwdCallback implements RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ModifyLoginPwdClickListener owner;

	ModifyLoginPwdCallback(ModifyLoginPwdClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4919,
                new Class[]{}, Void.TYPE).isSupported) {
			return;
		}

		// Only signals code 100; ModifyLoginPwdHandler then reads the result from
		// activity.loginPwdRequest. The activity is reached through the click listener that sent
		// the request.
		owner.activity.uiHandler.sendEmptyMessage(100);
	}
}
