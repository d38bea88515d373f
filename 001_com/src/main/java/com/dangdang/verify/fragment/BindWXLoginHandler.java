/*
 * Handler.Callback that updates BindWXLoginFragment's views from messages on the handler's thread.
 * Message 1 is a countdown tick whose arg1 holds the seconds left. Messages 2, 3 and 4 carry the
 * replies to loginRequest posted by BindWXLoginSubmitCallback and BindWXLoginResendCallback.
 * Depending on the reply, they either reveal the code-entry layout and restart the countdown, or
 * pass the login model on with result code 3.
 */
package com.dangdang.verify.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BindWXLoginHandler implements Handler.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BindWXLoginFragment fragment;

    BindWXLoginHandler(BindWXLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message msg) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 39363, new Class[]{Message.class}, Boolean.TYPE);
        if (result.isSupported) {
            // When a patch handles the message, its boolean is returned in place of the false at
            // the end.
            return (Boolean) result.result;
        }
        switch (msg.what) {
            case 1:
                // At zero the resend button is enabled and white (-1 is opaque white) with the
                // text "重试". Otherwise it is grey and disabled; for example, arg1 of 5 shows
                // "剩余5s". tickCountdown is called after both branches, including at zero.
                if (msg.arg1 == 0) {
                    this.fragment.resendCodeButton.setEnabled(true);
                    this.fragment.resendCodeButton.setTextColor(-1);
                    this.fragment.resendCodeButton.setText("重试");
                } else {
                    this.fragment.resendCodeButton.setEnabled(false);
                    this.fragment.resendCodeButton.setTextColor(Color.parseColor("#808080"));
                    this.fragment.resendCodeButton.setText("剩余" + msg.arg1 + "s");
                }
                this.fragment.tickCountdown();
                break;

            // This follows a submit made while the code layout was hidden. If the reply asks for
            // phone validation, the code step is shown instead of finishing; otherwise login
            // finishes at once.
            case 2:
                if (this.fragment.loginRequest.checkResponse()) {
                    if (this.fragment.loginRequest.useValidatePhone) {
                        this.fragment.codeLayout.setVisibility(View.VISIBLE);
                        this.fragment.restartCountdown();
                        this.fragment.codeWarning.setVisibility(View.VISIBLE);
                        this.fragment.codeWarning.setText("验证码已发送到" + this.fragment.loginRequest.usePhone);
                    } else {
                        Bundle data = new Bundle();
                        data.putSerializable("userinfo", this.fragment.loginRequest.loginModel);
                        // The receiver of result code 3 gets the login model under the "userinfo"
                        // key.
                        this.fragment.navigator.onResult(3, data);
                    }
                }
                break;


            // This follows a resend. A good reply only shows the code step again and restarts the
            // countdown, and never finishes login.
            case 3:
                if (this.fragment.loginRequest.checkResponse()) {
                    this.fragment.codeLayout.setVisibility(View.VISIBLE);
                    this.fragment.restartCountdown();
                    this.fragment.codeWarning.setVisibility(View.VISIBLE);
                    this.fragment.codeWarning.setText("验证码已发送到" + this.fragment.loginRequest.usePhone);
                }
                break;


            // This follows a submit made with the code layout visible; on success the keyboard is
            // hidden before control passes to the navigator.
            case 4:
                if (this.fragment.loginRequest.checkResponse()) {
                    Bundle data = new Bundle();
                    data.putSerializable("userinfo", this.fragment.loginRequest.loginModel);
                    KeyboardUtils.hideKeyboard(this.fragment.context);
                    this.fragment.navigator.onResult(3, data);
                }
                break;
            default:
                break;
        }

        // Returning false means the Handler's own handleMessage also runs after this callback.
        return false;
    }
}
