/*
 * Runs the phone-binding steps of BindingPhoneActivity when a request callback posts a message.
 * SendCodeCallback and ResendCodeCallback post 101 after a code send, and PhoneBindCheckCallback
 * posts 103 for the captcha. Case 102 follows verification and 105 follows the bind. Each case
 * reads the matching request object stored on the activity, so that request must have finished
 * before its message is posted. A successful 102 calls submitBindPhone, and 105 chooses where to
 * go once the phone is bound.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.BrowseHistoryManager;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindingPhoneHandler extends Handler {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BindingPhoneActivity activity;

    BindingPhoneHandler(BindingPhoneActivity bindingPhoneActivity) {
        this.activity = bindingPhoneActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2354, new Class[]{Message.class}, void.class).isSupported) {
            return;
        }
        switch (msg.what) {
            case 101:
                // The server message is shown whether the send succeeded or failed.
                ToastManager.getInstance(this.activity.mContext).showText(this.activity.sendCodeRequest.getErrorMsg());
                // On success the send buttons hide and the code entry and verify button appear. On
                // failure the countdown that the callback started is cancelled and the phone field
                // unlocks again.
                if (this.activity.sendCodeRequest.checkResponse()) {
                    this.activity.sendCodeButton.setVisibility(View.GONE);
                    this.activity.resendButton.setVisibility(View.GONE);
                    this.activity.vcodeZone.setVisibility(View.VISIBLE);
                    this.activity.vcodeShadow.setVisibility(View.VISIBLE);
                    this.activity.verifyButton.setVisibility(View.VISIBLE);
                    break;
                }
                this.activity.countDownTimer.cancel();
                this.activity.phoneEdit.setEnabled(true);
                this.activity.vcodeTipZone.setVisibility(View.GONE);
                break;
            case 102:
                // The phone field unlocks only while the code tip zone is hidden. The code field
                // always unlocks, and the image code field unlocks when its zone is shown.
                if (this.activity.vcodeTipZone.getVisibility() != View.VISIBLE) {
                    this.activity.phoneEdit.setEnabled(true);
                }
                this.activity.vcodeEdit.setEnabled(true);
                if (this.activity.imageVcodeZone.getVisibility() == View.VISIBLE) {
                    this.activity.imageCodeEdit.setEnabled(true);
                }
                // Error code 111 reloads the captcha before the response check, so the reload
                // still happens when the failure toast and return follow.
                if (this.activity.verifyRequest.getErrorCode() == 111) {
                    this.activity.loadCaptcha();
                }
                if (!this.activity.verifyRequest.checkResponse()) {
                    ToastManager.getInstance(this.activity.mContext).showText(this.activity.verifyRequest.getErrorMsg());
                    // Returning here also skips super.handleMessage.
                    return;
                }
                // A verified code moves on to the bind request, whose result arrives later as
                // message 105.
                this.activity.submitBindPhone();
                break;
            case 103:
                if (this.activity.captchaRequest.checkResponse()) {
                    // The captcha image shows only if the captcha request succeeded.
                    this.activity.showCaptchaImage();
                }
                break;
            case 105:
                // In code mode the bind request result is not checked, and the login
                // data comes from verifyRequest instead.
                if (!this.activity.hasCode) {
                    ToastManager.getInstance(this.activity.mContext).showText(this.activity.bindRequest.getErrorMsg());
                    if (this.activity.bindRequest.getErrorCode() == 111) {
                        this.activity.loadCaptcha();
                    }
                    if (!this.activity.bindRequest.checkResponse()) {
                        return;
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Login data from verifyRequest is attached only in code mode; otherwise the
                // bundle stays empty.
                if (this.activity.hasCode) {
                    bundle.putSerializable("bind_phone_success_login_data", this.activity.verifyRequest.getLoginInfo());
                    bundle.putBoolean("is_new_verify", true);
                }
                // When the screen was opened from the password reset, it returns the email as
                // "username" with RESULT_OK and closes, without opening the success page.
                if (this.activity.fromRePassword) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("username", this.activity.email);
                    this.activity.setResult(Activity.RESULT_OK, resultIntent);
                    this.activity.finish();
                    break;
                }
                // mustBindPhone 0 opens the success page and finishes PayPwdActivity from history.
                // Any other value goes to openNextPage.
                if (this.activity.mustBindPhone == 0) {
                    intent.putExtra("BING_PHONE", this.activity.phoneNumber);
                    intent.putExtras(bundle);
                    intent.setClass(this.activity, BindingPhoneSuccessActivity.class);
                    PageNavigator.startActivityWithSource(this.activity, intent);
                    BrowseHistoryManager.finishActivity(this.activity, PayPwdActivity.class.getName());
                    break;
                }
                // openNextPage receives the non-zero mustBindPhone value itself.
                this.activity.openNextPage(this.activity.mustBindPhone);
                break;
            default:
                break;
        }
        // Reached for every message except the early returns in cases 102 and 105.
        super.handleMessage(msg);
    }
}
