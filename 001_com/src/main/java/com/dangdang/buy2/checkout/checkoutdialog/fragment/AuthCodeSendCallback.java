/*
 * Handles the reply to a request that sends a verification code. On success it stamps the send
 * time into the fragment's sendTimeRecord and starts the countdown. On failure it shows the server
 * message, resets the send state, and pushes one what-0 tick into the countdown handler so the
 * resend view is repainted from the current countdownSeconds.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.os.Message;

import com.dangdang.buy2.checkout.payment.AuthCodeRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AuthCodeSendCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutAuthCodeFragment authCodeFragment;
    final AuthCodeRequest request;

    AuthCodeSendCallback(CheckoutAuthCodeFragment fragment, AuthCodeRequest request) {
        this.authCodeFragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9607, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A reply that lands after the fragment is detached is ignored entirely, so neither the
        // send time nor the countdown is touched.
        if (this.authCodeFragment.getContext() == null) {
            return;
        }
        if (this.request.getErrorCode() == 0) {
            if (this.authCodeFragment.sendTimeRecord != null) {
                // The current time is formatted with millisecond precision as yyyy-MM-dd
                // HH:mm:ss:SSS, then passed through formatSendTime before being stored.
                this.authCodeFragment.sendTimeRecord.setSendTime(CheckoutAuthCodeFragment.formatSendTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date())));
            }
            this.authCodeFragment.startCountdown();
            return;
        }
        ToastManager.getInstance(this.authCodeFragment.getContext()).show(this.request.getErrorMsg());
        CheckoutAuthCodeFragment.resetSendState(this.authCodeFragment);
        // The tick goes through the handler instead of calling the repaint directly, so it runs on
        // the handler's looper after this callback returns. If the handler is null, no repaint is
        // requested.
        Message msg = new Message();
        msg.what = 0;
        if (this.authCodeFragment.countdownHandler != null) {
            this.authCodeFragment.countdownHandler.sendMessage(msg);
        }
    }

}
