/*
 * Applies the results of PayPwdActivity's network requests to its views, choosing the step by
 * message.what. The request callbacks post these messages: 100 sets up verify mode, 101 shows the
 * outcome of sending a code, 102 checks code verification and moves on, and 103 shows a new
 * captcha. All data is read from and written to the activity's fields. super.handleMessage runs at
 * the end, except when verification fails or a Robust patch handles the message.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.DDBusinessUtils;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPwdHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PayPwdActivity activity;

    PayPwdHandler(PayPwdActivity payPwdActivity) {
        this.activity = payPwdActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5930, new Class[]{Message.class}, Void.TYPE).isSupported) {
            Intent intent;
            switch (message.what) {
                // Posted by PayPwdInitCallback.
                case 100:
                    this.activity.initVerifyMode();
                    break;
                case 101:
                    // The request's error message is toasted whether or not the send succeeded.
                    ToastManager.getInstance(this.activity.mContext).showToast(this.activity.sendCodeRequest.getErrorMsg());
                    // Both labels are filled with 邮箱 (email) or 手机 (phone), depending on isEmail.
                    this.activity.sendCodeText.setText(this.activity.getString(R.string.dd_id_verfication_send_code, new Object[]{this.activity.isEmail ? "邮箱" : "手机"}));
                    this.activity.sendCodeTip2.setText(this.activity.getString(R.string.dd_id_verfication_send_code_tip2, new Object[]{this.activity.isEmail ? "邮箱" : "手机"}));
                    // On success the get-code button is replaced by the code input zone, its tip
                    // and the OK button. The get-again button is hidden only if it is currently
                    // visible.
                    if (this.activity.sendCodeRequest.checkResponse()) {
                        this.activity.getCodeButton.setVisibility(View.GONE);
                        this.activity.inputVcodeZone.setVisibility(View.VISIBLE);
                        this.activity.inputVcodeZoneTip.setVisibility(View.VISIBLE);
                        this.activity.verifyOkButton.setVisibility(View.VISIBLE);
                        if (this.activity.getAgainButton.getVisibility() == View.VISIBLE) {
                            this.activity.getAgainButton.setVisibility(View.GONE);
                        }
                        break;
                    }
                    // The send callbacks start countDownTimer just before posting 101, so a failed
                    // send stops the timer that had just been started.
                    this.activity.countDownTimer.cancel();
                    this.activity.inputVcodeZoneTip.setVisibility(View.GONE);
                    break;
                case 102:
                    // The typed code's verify response is checked unless an order check has
                    // already passed and handed over its pId (then there is no verify request).
                    if (!StringUtils.isValid(this.activity.receivedCode)) {
                        ToastManager.getInstance(this.activity.mContext).showToast(this.activity.verifyRequest.getErrorMsg());
                        // Error code 111 fetches a new captcha. This happens before the response
                        // check, so it happens even though the verification then fails.
                        if (this.activity.verifyRequest.getErrorCode() == 111) {
                            this.activity.refreshCaptcha();
                        }
                        if (!this.activity.verifyRequest.checkResponse()) {
                            // A failed verification leaves the user on this page and skips
                            // super.handleMessage.
                            return;
                        }
                    }
                    // Opens the next page depending on the type the activity was started for
                    switch (this.activity.moduleWhich) {
                        case 1:
                            intent = new Intent();
                            intent.putExtra("vcCode", this.activity.codeValue);
                            intent.putExtra("selectModeStr", this.activity.selectedMode);
                            intent.putExtra("isEmailVcode", this.activity.isEmail);
                            // receivedCode is passed as pId in every branch, even when it was not
                            // valid.
                            intent.putExtra("pId", this.activity.receivedCode);
                            intent.setClass(this.activity, ModifyLoginPwdActivity.class);
                            UrlRouter.startActivity(this.activity, intent);
                            DDBusinessUtils.destroyActivity(this.activity, PayPwdActivity.class.getName());
                            break;
                        case 2:
                            intent = new Intent();
                            intent.putExtra("vcCode", this.activity.codeValue);
                            intent.putExtra("selectModeStr", this.activity.selectedMode);
                            intent.putExtra("isEmailVcode", this.activity.isEmail);
                            intent.putExtra("isDirectBindgPhone", false);
                            // Only this branch forwards intentCode and the must-bind and
                            // has-payment flags, and it sends isDirectBindgPhone as false.
                            intent.putExtra("code", this.activity.intentCode);
                            intent.putExtra("pId", this.activity.receivedCode);
                            intent.putExtra("MUST_BIND_PHONE", this.activity.mustBindPhone);
                            intent.putExtra("IS_HAVE_PAYMENT", this.activity.hasPayment);
                            intent.setClass(this.activity, BindingPhoneActivity.class);
                            UrlRouter.startActivity(this.activity, intent);
                            DDBusinessUtils.destroyActivity(this.activity, PayPwdActivity.class.getName());
                            break;
                        case 3:
                            intent = new Intent();
                            // This branch uses the key vCode, not vcCode, and sends no
                            // isEmailVcode extra.
                            intent.putExtra("vCode", this.activity.codeValue);
                            intent.putExtra("selectModeStr", this.activity.selectedMode);
                            intent.putExtra("pId", this.activity.receivedCode);
                            intent.setClass(this.activity, BindEmailActivity.class);
                            UrlRouter.startActivity(this.activity, intent);
                            DDBusinessUtils.destroyActivity(this.activity, PayPwdActivity.class.getName());
                            break;
                        case -1:
                            intent = new Intent();
                            intent.putExtra("vcCode", this.activity.codeValue);
                            intent.putExtra("selectModeStr", this.activity.selectedMode);
                            intent.putExtra("isEmailVcode", this.activity.isEmail);
                            intent.putExtra("pId", this.activity.receivedCode);
                            intent.setClass(this.activity, SetPayPwdActivity.class);
                            UrlRouter.startActivity(this.activity, intent);
                            DDBusinessUtils.destroyActivity(this.activity, PayPwdActivity.class.getName());
                            break;
                        default:
                            break;
                    }
                    break;
                case 103:
                    // The captcha image is refreshed only when the captcha request succeeded. On
                    // failure nothing changes on screen.
                    if (this.activity.captchaRequest.checkResponse()) {
                        this.activity.showCaptchaImage();
                        break;
                    }
                    break;
            }
            super.handleMessage(message);
        }
    }
}
