/*
 * Processes an account-login result on the main thread. It hides the keyboard, then on success
 * passes the LoginInfo to onLoginSuccess. On failure it logs most error codes and picks one
 * follow-up in a fixed order: a tips dialog, SMS verification in MessageVerifyActivity, a captcha
 * step, mobile binding, or a slide check. Its state comes from the activity's accountLoginRequest,
 * account and password fields, and the dialog buttons are handled by DismissClickListener and
 * ReLoginDialogListener.
 */
package com.dangdang.loginplug.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.loginplug.data.CaptchaRefreshEvent;
import com.dangdang.loginplug.model.LoginInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public final class LoginResultRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final LoginResultCallback parent;

    LoginResultRunnable(LoginResultCallback loginResultCallback) {
        this.parent = loginResultCallback;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36084, new Class[0], Void.TYPE).isSupported) {
            KeyboardUtils.hideKeyboard(this.parent.activity.mContext);
            if (this.parent.activity.accountLoginRequest.checkResponse()) {
                LoginInfo loginInfo = this.parent.activity.accountLoginRequest.getLoginInfo();
                // A successful response without LoginInfo ends here with no message and no further
                // step.
                if (loginInfo != null) {
                    this.parent.activity.onLoginSuccess(loginInfo);
                    return;
                }
                return;
            }
            // Codes 403, 1, 111, 100021, 100022 and 10 are not logged; any other code, such as
            // 500, is recorded as LoginFailed together with event 7222 and tab=user. This logging
            // runs before, and separately from, the follow-up branches below.
            if (!(this.parent.activity.accountLoginRequest.getErrorCode() == 403 || this.parent.activity.accountLoginRequest.getErrorCode() == 1 || this.parent.activity.accountLoginRequest.getErrorCode() == 111 || this.parent.activity.accountLoginRequest.getErrorCode() == 100021 || this.parent.activity.accountLoginRequest.getErrorCode() == 100022 || this.parent.activity.accountLoginRequest.getErrorCode() == 10)) {
                AppLogger.logError(this.parent.activity.mContext, "LoginFailed", "errorCode:" + this.parent.activity.accountLoginRequest.getErrorCode() + ",errorMsg:" + this.parent.activity.accountLoginRequest.getErrorMsg() + "#普通用户登录失败");
                AppLogger.logEvent(this.parent.activity.mContext, this.parent.activity.getPageID(), 7222, null, null, 0, "tab=user");
            }
            // The branches are exclusive and checked in this order, so specTips wins even when the
            // code is 100021 or a captcha is required; a failure that matches none of them gets
            // nothing beyond the log above.
            if (this.parent.activity.accountLoginRequest.specTips) {
                CommonDialog.CommonDialogBuilder alertDialogBuilder = new CommonDialog.CommonDialogBuilder(this.parent.activity.mContext);
                // An account of exactly 11 digits, such as 12345678901, counts as a phone number
                // and gets the SMS-login button; a 10- or 12-digit string, or any other text, gets
                // the forgot-password button.
                boolean matches = this.parent.activity.account.matches("^\\d{11}$");
                alertDialogBuilder.setMessage(this.parent.activity.accountLoginRequest.getErrorMsg());
                alertDialogBuilder.setPositiveButton("确定", new DismissClickListener(this));
                alertDialogBuilder.setNegativeButton(matches ? "短信快捷登录" : "忘记密码", new ReLoginDialogListener(this, matches));
                alertDialogBuilder.show();
            } else if (this.parent.activity.accountLoginRequest.errorCode == 100021) {
                Intent intent = new Intent(this.parent.activity, MessageVerifyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("phone", this.parent.activity.accountLoginRequest.mobile);
                bundle.putString("code", this.parent.activity.accountLoginRequest.code);
                bundle.putInt("type", 0);
                bundle.putString("userphone", this.parent.activity.account);
                bundle.putString("userpassword", this.parent.activity.password);
                bundle.putString("kefu", this.parent.activity.accountLoginRequest.serviceLink);
                bundle.putInt("remainTime", this.parent.activity.accountLoginRequest.remainTime);
                bundle.putParcelableArrayList("order", (ArrayList) this.parent.activity.accountLoginRequest.orderVerifyModels);
                intent.putExtras(bundle);
                // The bind_phone_success receiver is registered at most once, because
                // receiverRegistered stops a second registerReceiver call when this path repeats.
                if (!this.parent.activity.receiverRegistered) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("bind_phone_success");
                    this.parent.activity.registerReceiver(this.parent.activity.bindPhoneReceiver, intentFilter);
                    this.parent.activity.receiverRegistered = true;
                }
                this.parent.activity.resumeRefresh = true;
                this.parent.activity.startActivity(intent);
            } else if (this.parent.activity.accountLoginRequest.isCaptchaRequired()) {
                // AppConfig.isSlideVcodeAb picks the captcha style: either the slide check, or a
                // CaptchaRefreshEvent posted on EventBus without setting its type.
                if (AppConfig.isSlideVcodeAb()) {
                    this.parent.activity.showSlideVerify();
                } else {
                    EventBus.getDefault().post(new CaptchaRefreshEvent());
                }
            } else if (this.parent.activity.accountLoginRequest.getErrorCode() == 100023) {
                // Request code 100 is the same one that ThirdLoginCallback uses when it starts
                // CatBindMobileActivity.
                this.parent.activity.startActivityForResult(new Intent(this.parent.activity.mContext, CatBindMobileActivity.class), 100);
            } else if (this.parent.activity.accountLoginRequest.getErrorCode() == 100024) {
                this.parent.activity.showSlideVerify();
            }
        }
    }
}
