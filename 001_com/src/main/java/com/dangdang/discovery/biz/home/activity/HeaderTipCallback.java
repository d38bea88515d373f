/*
 * Shows the unread-message tip on the discovery header once the message check returns. With no
 * count string, only the red dot can show, following hasNewMessage; with a count, the badge text
 * is set, the red dot hidden, and a TipRevealRunnable posted to the activity's Handler positions
 * and reveals the badge after the current work finishes.
 */
package com.dangdang.discovery.biz.home.activity;

import android.os.Handler;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Helper class for the message tip display.
 */
public final class HeaderTipCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
  final NewDiscoveryActivity activity;
  /**
   * The finished request; its newMessageCount and hasNewMessage fields drive what is shown.
   */
  final MessageCheckRequest response;

    HeaderTipCallback(NewDiscoveryActivity activity, MessageCheckRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31048, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A finishing activity's views are not touched.
        if (this.activity.isFinishing()) {
            return;
        }
        // A failed check leaves the badge and red dot as they were.
        if (response.checkResponse()) {
            // No count: the count badge is hidden, and the red dot follows hasNewMessage. redDotTv
            // may be null on this path.
            if (TextUtils.isEmpty(response.newMessageCount)) {
                this.activity.messageNumText.setVisibility(8);
                if (this.activity.redDotTv != null) {
                    if (response.hasNewMessage) {
                        this.activity.redDotTv.setVisibility(0);
                        return;
                    } else {
                        this.activity.redDotTv.setVisibility(8);
                        return;
                    }
                }
                return;
            }
            this.activity.messageNumText.setText(response.newMessageCount);
            // A badge not yet VISIBLE is made INVISIBLE rather than GONE, so it takes part in
            // layout and has a width and height when TipRevealRunnable measures it.
            if (this.activity.messageNumText.getVisibility() != 0) {
                this.activity.messageNumText.setVisibility(4);
            }
            if (this.activity.redDotTv != null) {
                this.activity.redDotTv.setVisibility(8);
            }
            // The Handler is created lazily and then reused by later callbacks on the activity.
            if (this.activity.handler == null) {
                this.activity.handler = new Handler();
            }
            // Posting defers the reveal until after the current message, giving the new text a
            // layout pass before its size is read.
            this.activity.handler.post(new TipRevealRunnable(this));
        }
    }
}
