/*
 * Handler that completes a login when message 100 arrives. It first dismisses the loading dialog,
 * then reads the activity's login request result. On success it stores the nickname, third-party
 * flag, customer id, token and region, calls finishLogin, enables push, and saves and preloads the
 * head image. Other message codes, a null request, a null result or a non-zero error code leave
 * stored login data untouched.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.buy2.push.PushManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginResultHandler extends Handler {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LoginH5Activity activity;

	LoginResultHandler(LoginH5Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (!PatchProxy
				.proxy(new Object[]{message}, this, changeQuickRedirect, false, 3705,
						new Class[]{Message.class}, Void.TYPE)
				.isSupported) {
			// 100: the login request has finished
			if (message.what == 100) {
				// This runs before the result is checked, so the dialog closes on a failed login
				// as well as a successful one.
				if (this.activity.loadingDialog != null && this.activity.loadingDialog
						.isShowing()
						&& !this.activity.isFinishing()) {
					this.activity.loadingDialog.dismiss();
				}

				if (this.activity.loginRequest != null) {
					// loginInfo is overwritten with the request's current result on every 100
					// message, even when that result is null.
					this.activity.loginInfo = this.activity.loginRequest.getResult();
					if (this.activity.loginInfo != null && this.activity.loginRequest
							.getErrorCode() == 0) {
						// third-party logins keep the nickname supplied by the provider
						if ("qq".equals(this.activity.loginType)
								|| "alipay".equals(this.activity.loginType)
								|| "sina".equals(this.activity.loginType)
								|| "weixin".equals(this.activity.loginType)) {
							DataHelper.setNickname(this.activity.mContext, this.activity.nickname);
							DataHelper.setThirdPartyLogin(this.activity.mContext, true);
						} else {
							DataHelper.setThirdPartyLogin(this.activity.mContext, false);
							DataHelper.setNickname(this.activity.mContext, this.activity.loginInfo.nickname);
						}

						// Customer id and token are stored before finishLogin is called.
						DataHelper.setCustId(this.activity.mContext, this.activity.loginInfo.custid);
						StringUtils.saveTokenId(this.activity.mContext, this.activity.loginInfo.token_id);
						// The region is also set before finishLogin; push is enabled only after
						// finishLogin returns.
						CommonUtils.region = this.activity.loginInfo.address_yb;
						this.activity.finishLogin();
						PushManager.getInstance(this.activity.getApplicationContext())
								.setEnabled(true);
						// The URL is saved whether or not it is empty; only a non-empty one is
						// handed to the image loader.
						DataHelper.setHeadImageUrl(this.activity.mContext, this.activity.headImgUrl);
						if (!TextUtils.isEmpty(this.activity.headImgUrl)) {
							try {
								// Any exception from the loader is swallowed, so a failed preload
								// cannot interrupt a login that has already finished.
								ImageLoader.getInstance().loadWithCallback(this.activity.mContext,
										this.activity.headImgUrl, (LoadListener) null);
							} catch (Exception ignored) {
							}
						}
					}
				}
			}

		}
	}
}
