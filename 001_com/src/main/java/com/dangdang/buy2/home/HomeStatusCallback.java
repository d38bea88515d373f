/*
 * Request callback that updates the home screen's message badge from a completed
 * MessageCheckRequest: a non-empty count is shown as a number label, otherwise a dot shows new
 * messages.
 */
package com.dangdang.buy2.home;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeStatusCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final HelloHomeActivity activity;
    final MessageCheckRequest  response;

     HomeStatusCallback(HelloHomeActivity activity, MessageCheckRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11620, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        // All view updates are skipped once the activity is finishing, so a late response never
        // touches views that are being torn down.
        if (!this.activity.isFinishing()) {
            if (this.response.checkResponse()) {
                View nm;
                // A non-empty count takes priority: the label shows it (0 is VISIBLE) and the dot
                // is hidden (8 is GONE).
                if (!TextUtils.isEmpty(this.response.newMessageCount)) {
                    this.activity.msgNumTv.setText(this.response.newMessageCount);
                    this.activity.msgNumTv.setVisibility(0);
                    nm = this.activity.msgDotView;
                    byte dotVisibility = 8;
                    nm.setVisibility(dotVisibility);
                } else {
                    // With no count the label is hidden, and the dot is VISIBLE only when
                    // hasNewMessage is true, otherwise GONE.
                    this.activity.msgNumTv.setVisibility(8);
                    nm = this.activity.msgDotView;
                    byte dotVisibility = 0;
                    if (!this.response.hasNewMessage) {
                        dotVisibility = 8;
                    }

                    nm.setVisibility(dotVisibility);
                }
            }

        }
    }
}
