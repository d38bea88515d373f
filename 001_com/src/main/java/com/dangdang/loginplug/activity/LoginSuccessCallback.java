/*
 * Completes a third-party login once ThirdLoginRequest has returned. If checkResponseAndShowMsg
 * passes, it saves the LoginInfo and login status, and writes account, user name, customer id,
 * token and the third-login flag to preferences and StringUtils statics. It then starts an avatar
 * load handled by AvatarImageListener and runs the activity's post-login steps. A WeChat login
 * missing the phone or account binding also opens WXBindActivity with the bind flags. Finally it
 * notifies the login result and finishes the activity; a failed check only reports the error code
 * and message through DebugLog.
 */
package com.dangdang.loginplug.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AccountPreferences;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.loginplug.utils.RefreshLoginInfoUtils;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.loginplug.request.ThirdLoginRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 第三方登录成功后的回调监听
 * 
 */
public final class LoginSuccessCallback implements RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final NewLoginActivity activity;
	final ThirdLoginRequest loginResponse;
	final String account;
	/**
	 * Passed to the image loader as the image URI, and read back by AvatarImageListener to build
	 * its cache file name.
	 */
	final String userName;
	final String thirdPartyType;
	/**
	 * Forwarded to WXBindActivity as cust_id only; the preference value comes from loginInfo
	 * instead.
	 */
	final String custId;

	LoginSuccessCallback(NewLoginActivity activity, ThirdLoginRequest response, String account,
			String name, String type, final String custId) {
		this.activity = activity;
		this.loginResponse = response;

		this.account = account;
		this.userName = name;
		this.thirdPartyType = type;
		this.custId = custId;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31223,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (loginResponse != null
				&& loginResponse.checkResponseAndShowMsg(activity)) {
			LoginInfo loginInfo = loginResponse.getLoginInfo();

			LoginStore.getInstance(activity.mContext).saveLoginInfo(loginInfo);
			LoginStore.getInstance(activity.mContext).saveUserLoginStatus();

			AccountPreferences.setLoginAccount(activity.mContext, account);
			AccountPreferences.setLastLoginAccount(activity.mContext, account);
			AccountPreferences.setUserName(activity.mContext, userName);
			// This customer id is taken from the server's LoginInfo, not from the custId field.
			AccountPreferences.setCustId(activity.mContext, loginInfo.getCustid());
			StringUtils.saveTokenId(activity.mContext, loginInfo.getToken_id());
			StringUtils.addressYb = loginInfo.getAddress_yb();

			AccountPreferences.setThirdLogin(activity.mContext, true);

			// thirdPartyType must be non-null here. Only "sina" sets the flag; other types leave
			// it unchanged.
			if (thirdPartyType.equals("sina")) {
				StringUtils.sinaLogin = true;
			}

			ImageLoader
					.getInstance()
					.loadImage(
							activity.mContext,
							userName,
							new AvatarImageListener(this),
							null);

			// 保存登录帐号信息
			activity.saveLoginAccount(account);

			activity.uploadPushToken(activity.mContext);
			activity.updateUserTag();
			activity.handleLoginReward();
			activity.handleRegisterReward();
			RefreshLoginInfoUtils.onLoginSuccess(activity.mContext);
			
			// 微信登录且未同时绑定手机和账号时进入绑定页面
			if (loginResponse.weiXinLogin
					&& (!loginResponse.bindMobile || !loginResponse.bindDang)) {
				// For example, weiXinLogin true, bindMobile true and bindDang false opens the bind
				// page. With both bindings true, or for a non-WeChat login, the page is skipped.
				Bundle args = new Bundle();
				args.putBoolean("isWeiXinLogin", loginResponse.weiXinLogin);
				args.putBoolean("isBindMobile", loginResponse.bindMobile);
				args.putBoolean("isBindDang", loginResponse.bindDang);
				args.putBoolean("weixin_bind_dang", loginResponse.weixinBindDang);
				args.putString("cust_id", custId);
				Intent intent = new Intent(activity, WXBindActivity.class);
				intent.putExtras(args);
				activity.startActivity(intent);
			}

			// This runs whether or not the bind page was started, so the login activity always
			// closes after a passing check.
			activity.notifyLoginResult();
			activity.finish();
		} else {
			// Nothing is saved on this path and the activity is not finished.
			DebugLog.reportError(activity.mContext, "ThirdLoginTokenFailed",
					"errorCode:" + loginResponse.getErrorCode() + ",errorMsg:"
							+ loginResponse.getErrorMsg());
		}
	}
}
