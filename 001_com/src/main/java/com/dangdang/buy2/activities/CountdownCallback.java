/*
 * Handles the reply to a CouponRequest2 sent from a dialog. On success it disables the given
 * button and starts the countdown timer. For error codes -2 and -7 it shows the server message and
 * cancels the dialog. Any other failure leaves the dialog, button and timer untouched and shows no
 * message.
 */
package com.dangdang.buy2.activities;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GetCouponActivity activity;
    final CouponRequest2 request;
    final TextView button;
    final CountDownTimer timer;
    final Dialog dialog;

    CountdownCallback(GetCouponActivity activity, CouponRequest2 request, TextView button, CountDownTimer timer, Dialog dialog) {
        this.activity = activity;
        this.request = request;
        this.button = button;
        this.timer = timer;
        this.dialog = dialog;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4449, new Class[0], Void.TYPE).isSupported) {
            // Skipping a finishing activity keeps the timer from starting and the dialog from
            // being touched after the screen closes.
            if (!this.activity.isFinishing()) {
                if (this.request.checkResponse()) {
                    // The button, timer and dialog may each be null, so each is checked before
                    // use.
                    if (this.button != null) {
                        this.button.setEnabled(false);
                    }
                    if (this.timer != null) {
                        this.timer.start();
                    }
                } else if (this.request.getErrorCode() == -2) {
                    this.activity.showCouponToast(this.request.getErrorMsg());
                    if (this.dialog != null) {
                        this.dialog.cancel();
                    }
                } else if (this.request.getErrorCode() == -7) {
                    this.activity.showCouponToast(this.request.getErrorMsg());
                    if (this.dialog != null) {
                        this.dialog.cancel();
                    }
                }
            }
        }
    }
}
