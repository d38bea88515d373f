/*
 * Handles the reply to a gift-card captcha request for the auth-code fragment. On success (error
 * code 0) it stores the current time as the session time in the fragment's data callback and then
 * starts the countdown. On any other code it shows the server's error message, zeroes the
 * countdown and posts message 0 to the fragment's timer handler. Nothing runs once the fragment
 * has no context.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.os.Message;

import com.dangdang.buy2.checkout.request.GiftCardCaptchaRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 获取验证码请求完成回调
 */
public final class AuthCodeRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutAuthCodeFragment fragment;
    final GiftCardCaptchaRequest authCodeRequest;

    AuthCodeRequestCallback(CheckoutAuthCodeFragment fragment, GiftCardCaptchaRequest authCodeRequest) {
        this.fragment = fragment;
        this.authCodeRequest = authCodeRequest;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8209, new Class[0], Void.TYPE).isSupported) return;

        if (fragment.getContext() == null) return;

        String currentTime;
        if (authCodeRequest.getErrorCode() == 0) {
            if (fragment.dataCallback != null) {
                // The time is formatted to millisecond precision and handed to parseTimestamp, so
                // the stored session time is whatever that method derives from this string.
                currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date());
                long timestamp = CheckoutAuthCodeFragment.parseTimestamp(currentTime);
                fragment.dataCallback.setSessionTime(timestamp);
            }
            fragment.startCountdown();
        } else {
            ToastManager.getInstance(fragment.getContext()).showText(authCodeRequest.getErrorMsg());
            // countdownSeconds is set before the message is posted, so the handler reads 0 when it
            // later processes what=0 on its looper.
            this.fragment.countdownSeconds = 0;
            Message msg = new Message();
            msg.what = 0;
            if (fragment.timerHandler != null) {
                fragment.timerHandler.sendMessage(msg);
            }
        }
    }
}
