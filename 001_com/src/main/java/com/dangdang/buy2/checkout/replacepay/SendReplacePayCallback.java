/*
 * Handles the reply to the pay-link request. On success it loads the product image named in that
 * reply, passing an image callback that builds the share from this callback's request. For error
 * codes 30002, 30003 and 30004 it stops a running countdown and shows zeros; other failures change
 * nothing.
 */
package com.dangdang.buy2.checkout.replacepay;

import com.dangdang.request.ApiRequest;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 代付链接回调
 */
public final class SendReplacePayCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ReplacePayActivity activity;
    final SendReplacePayRequest sendRequest;

    SendReplacePayCallback(ReplacePayActivity activity, SendReplacePayRequest sendRequest) {
        this.activity = activity;
        this.sendRequest = sendRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The code is read before the response check and used only on failure.
        int errorCode = sendRequest.getErrorCode();
        if (sendRequest.checkResponse()) {
            ImageLoader.getInstance().loadWithCallback(activity.mContext, sendRequest.productImageUrl, new ReplacePayImageCallback(this));
        } else {
            if (errorCode == 30002 || errorCode == 30003 || errorCode == 30004) {
                // Without a timer the zeros are not written either, because both steps sit inside
                // this check.
                if (activity.countDownTimer != null) {
                    activity.countDownTimer.cancel();
                    activity.hourView.setText("00");
                    activity.minuteView.setText("00");
                    activity.secondView.setText("00");
                }
            }
        }
    }
}
