/*
 * Reacts to a GetGiftRequest reply for a countdown. A passing response disables the given text
 * view and starts the supplied countdown timer. Error code -2 or -7 instead shows the server
 * message and cancels the dialog.
 */
package com.dangdang.buy2.activities;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.GetGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GetCouponCountdownCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final GetCouponActivity activity;
    final GetGiftRequest response;
    /**
     * textView, timer and dialog may each be null, and every use of them below is null-checked.
     */
    final TextView textView;
    final CountDownTimer timer;
    final Dialog dialog;

    GetCouponCountdownCallback(GetCouponActivity activity, GetGiftRequest getGiftRequest, TextView textView, CountDownTimer countDownTimer, Dialog dialog) {
        this.activity = activity;
        this.response = getGiftRequest;
        this.textView = textView;
        this.timer = countDownTimer;
        this.dialog = dialog;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3339,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once the activity is finishing, no UI work is done.
        if (!activity.isFinishing()) {
            if (response.checkResponse()) {
                if (textView != null) {
                    textView.setEnabled(false);
                }
                if (timer != null) {
                    timer.start();
                }
            } else if (response.getErrorCode() == -2) {
                activity.showToast(response.getErrorMsg());
                if (dialog != null) {
                    dialog.cancel();
                }
            } else if (response.getErrorCode() == -7) {
                activity.showToast(response.getErrorMsg());
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        }
    }
}
