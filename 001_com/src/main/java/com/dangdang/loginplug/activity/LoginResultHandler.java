/*
 * Runs on the LoginActivity's handler after a login request returns and picks the next step from
 * activity.loginRequest. A failed response either shows an alert dialog or, for two error codes,
 * routes to phone binding. In both code cases it registers the bind-phone receiver once, then
 * refreshes or reveals the verify view that useAltVerify selects. A successful response with
 * non-null LoginInfo goes to onLoginSuccess. All state lives on the activity, so this must run
 * only after the request has filled its fields.
 */
package com.dangdang.loginplug.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.loginplug.model.LoginInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 处理登录请求结果
 */
public final class LoginResultHandler implements Runnable {

	public static ChangeQuickRedirect patchRedirect;
	final LoginPostCallback owner;

	LoginResultHandler(LoginPostCallback callback) {
		owner = callback;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 36015, new Class[]{}, Void.TYPE).isSupported){
			return;
		}
		if (!owner.activity.loginRequest.checkResponse()) {
			// needAlert takes priority: the dialog is shown, and the method returns before any
			// error-code or verify-view handling.
			if (owner.activity.loginRequest.needAlert) {
				CommonDialog.CommonDialogBuilder dialoghelper = new CommonDialog.CommonDialogBuilder(
						owner.activity.mContext);

				dialoghelper.setMessage(owner.activity.loginRequest.getErrorMsg());
				dialoghelper.setPositiveButton("确定", new DismissDialogClickListener(this));

				dialoghelper.show();
				return;
			} else
				// 手机未验证,进入手机验证界面
				if (owner.activity.loginRequest.errorCode == 100021) {
					// The alternate verify view is hidden here; it becomes visible again only
					// through the needVerify check further down.
					owner.activity.altVerifyView.setVisibility(View.GONE);
					Intent intent = new Intent(owner.activity, MessageVerifyActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("phone",owner.activity.loginRequest.phone);
					bundle.putString("code",owner.activity.loginRequest.code);
					bundle.putInt("type",0);
					bundle.putString("userphone", owner.activity.userPhone);
					bundle.putString("userpassword", owner.activity.userPassword);
					bundle.putString("kefu", owner.activity.loginRequest.customerService);
					bundle.putInt("remainTime", owner.activity.loginRequest.remainTime);
					// The raw ArrayList cast requires orderList to be an ArrayList of Parcelable
					// items at runtime.
					bundle.putParcelableArrayList("order", (ArrayList) owner.activity.loginRequest.orderList);
					intent.putExtras(bundle);
					owner.activity.showRegisterPlugin();
					// bindReceiverRegistered, set through onBindReceiverRegistered, keeps the
					// receiver from being registered twice across repeated failures. Both
					// error-code branches share the flag.
					if (!owner.activity.bindReceiverRegistered) {
						IntentFilter newfilter = new IntentFilter();
						newfilter.addAction("bind_phone_success");
						owner.activity.registerReceiver(owner.activity.bindPhoneReceiver, newfilter);
						owner.activity.onBindReceiverRegistered();
					}
					owner.activity.startActivity(intent);
				} else if (owner.activity.loginRequest.errorCode == 100022) {
					owner.activity.altVerifyView.setVisibility(View.GONE);
					Bundle bundle = new Bundle();
					bundle.putBoolean("IS_HAVE_PAYMENT", false);
					bundle.putInt("MODULE_WHICH",2);
					bundle.putInt("remainTime", owner.activity.loginRequest.remainTime);
					bundle.putString("code", owner.activity.loginRequest.code);
					bundle.putBoolean("isLogin",true);
					bundle.putParcelableArrayList("order",(ArrayList) owner.activity.loginRequest.orderList);
					if (!owner.activity.bindReceiverRegistered) {
						IntentFilter newfilter = new IntentFilter();
						newfilter.addAction("bind_phone_success");
						owner.activity.registerReceiver(owner.activity.bindPhoneReceiver, newfilter);
						owner.activity.onBindReceiverRegistered();
					}
					UrlDispatcher.getInstance().resolveAction(owner.activity.mContext,"bind-phone://").execute(bundle);
				}
			// Both error-code branches fall through to here. Only the view that matches
			// useAltVerify is refreshed, and only if it is already visible; for example,
			// useAltVerify false with verifyView visible refreshes verifyView.
			if (owner.activity.verifyView.getVisibility() == View.VISIBLE && !owner.activity.useAltVerify) {
				owner.activity.verifyView.refresh(owner.activity.mContext);
			} else if (owner.activity.altVerifyView.getVisibility() == View.VISIBLE && owner.activity.useAltVerify) {
				owner.activity.altVerifyView.refresh(owner.activity.mContext);
			}
			// verifyHidden suppresses showing either view. A newly shown alternate view is
			// refreshed at once, while a newly shown verifyView is not.
			if (owner.activity.loginRequest.needVerify() && owner.activity.verifyView.getVisibility() == View.GONE && !owner.activity.useAltVerify && !owner.activity.verifyHidden) {

				owner.activity.verifyView.setVisibility(View.VISIBLE);
			}
			if (owner.activity.loginRequest.needVerify() && owner.activity.altVerifyView.getVisibility() == View.GONE && owner.activity.useAltVerify
					&& !owner.activity.verifyHidden) {
				owner.activity.altVerifyView.setVisibility(View.VISIBLE);
				owner.activity.altVerifyView.refresh(owner.activity.mContext);
			}
			// Every failure path ends here, so onLoginSuccess runs only after a passing check.
			return;
		}
		LoginInfo loginInfo = owner.activity.loginRequest.getLoginInfo();
		// A passing check with null LoginInfo ends with no action at all.
		if (loginInfo != null) {
			owner.activity.onLoginSuccess(loginInfo);
		}
	}
}
