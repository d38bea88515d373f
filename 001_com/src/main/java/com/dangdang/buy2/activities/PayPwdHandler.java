package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.DDBusinessUtils;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs the UI step for each PayPwdActivity request result: 100 after init, 101 after sending or
 * resending a code, 102 after verifying the code, and 103 after the query.
 */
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
                case 100:
                    PayPwdActivity.access$11300(this.activity);
                    break;
                case 101:
                    // The server message is shown whether or not the send succeeded.
                    ToastManager.getInstance(this.activity.mContext).showToast(this.activity.sendCodeRequest.getErrorMsg());
                    // Both labels say email or phone according to isEmailVcode.
                    this.activity.sendCodeTextView.setText(this.activity.getString(R.string.dd_id_verfication_send_code, new Object[]{this.activity.isEmailVcode ? "邮箱" : "手机"}));
                    this.activity.sendCodeTipTextView.setText(this.activity.getString(R.string.dd_id_verfication_send_code_tip2, new Object[]{this.activity.isEmailVcode ? "邮箱" : "手机"}));
                    // On success the code entry replaces the mode picker. Visibility 8 is GONE and
                    // 0 is VISIBLE.
                    if (this.activity.sendCodeRequest.checkResponse()) {
                        this.activity.verifyModeLayout.setVisibility(8);
                        this.activity.codeInputLayout.setVisibility(0);
                        this.activity.codeTipLayout.setVisibility(0);
                        this.activity.submitButton.setVisibility(0);
                        if (this.activity.errorTipView.getVisibility() == 0) {
                            this.activity.errorTipView.setVisibility(8);
                        }
                        break;
                    }
                    // On failure, the countdown started by the send callback is stopped and
                    // hidden.
                    this.activity.countDownTimer.cancel();
                    this.activity.countDownView.setVisibility(8);
                    break;
                case 102:
                    // The verify response is only checked when pId is set. Without pId the handler
                    // goes on to navigate with no check.
                    if (StringUtils.isValid(this.activity.pId)) {
                        ToastManager.getInstance(this.activity.mContext).showToast(this.activity.verifyCodeRequest.getErrorMsg());
                        // Error code 111 gets extra handling on top of the toast.
                        if (this.activity.verifyCodeRequest.getErrorCode() == 111) {
                            this.activity.onVerifyCodeError();
                        }
                        // A failed verify stays on this page, and this return also skips
                        // super.handleMessage.
                        if (!this.activity.verifyCodeRequest.checkResponse()) {
                            return;
                        }
                    }
                    // Opens the next page depending on the type the activity was started for
                    switch (this.activity.targetType) {
                        // Target 1 opens ModifyLoginPwdActivity, 2 opens BindingPhoneActivity, 3
                        // opens BindEmailActivity and -1 opens SetPayPwdActivity. Any other value
                        // does nothing.
                        case 1:
                            intent = new Intent();
                            intent.putExtra("vcCode", this.activity.vcCode);
                            intent.putExtra("selectModeStr", this.activity.selectModeStr);
                            intent.putExtra("isEmailVcode", this.activity.isEmailVcode);
                            intent.putExtra("pId", this.activity.pId);
                            intent.setClass(this.activity, ModifyLoginPwdActivity.class);
                            UrlRouter.startActivity(this.activity, intent);
                            // Each branch passes this page to destroyActivity only after the next
                            // page is started.
                            DDBusinessUtils.destroyActivity(this.activity, PayPwdActivity.class.getName());
                            break;
                        case 2:
                            intent = new Intent();
                            intent.putExtra("vcCode", this.activity.vcCode);
                            intent.putExtra("selectModeStr", this.activity.selectModeStr);
                            intent.putExtra("isEmailVcode", this.activity.isEmailVcode);
                            intent.putExtra("isDirectBindgPhone", false);
                            intent.putExtra("code", this.activity.code);
                            intent.putExtra("pId", this.activity.pId);
                            intent.putExtra("MUST_BIND_PHONE", this.activity.mustBindPhone);
                            intent.putExtra("IS_HAVE_PAYMENT", this.activity.isHavePayment);
                            intent.setClass(this.activity, BindingPhoneActivity.class);
                            UrlRouter.startActivity(this.activity, intent);
                            DDBusinessUtils.destroyActivity(this.activity, PayPwdActivity.class.getName());
                            break;
                        case 3:
                            intent = new Intent();
                            intent.putExtra("vCode", this.activity.vcCode);
                            intent.putExtra("selectModeStr", this.activity.selectModeStr);
                            intent.putExtra("pId", this.activity.pId);
                            intent.setClass(this.activity, BindEmailActivity.class);
                            UrlRouter.startActivity(this.activity, intent);
                            DDBusinessUtils.destroyActivity(this.activity, PayPwdActivity.class.getName());
                            break;
                        case -1:
                            intent = new Intent();
                            intent.putExtra("vcCode", this.activity.vcCode);
                            intent.putExtra("selectModeStr", this.activity.selectModeStr);
                            intent.putExtra("isEmailVcode", this.activity.isEmailVcode);
                            intent.putExtra("pId", this.activity.pId);
                            intent.setClass(this.activity, SetPayPwdActivity.class);
                            UrlRouter.startActivity(this.activity, intent);
                            DDBusinessUtils.destroyActivity(this.activity, PayPwdActivity.class.getName());
                            break;
                        default:
                            break;
                    }
                    break;
                case 103:
                    // A failed query leaves the page unchanged.
                    if (this.activity.queryRequest.checkResponse()) {
                        PayPwdActivity.access$16500(this.activity);
                        break;
                    }
                    break;
            }
            super.handleMessage(message);
        }
    }
}
