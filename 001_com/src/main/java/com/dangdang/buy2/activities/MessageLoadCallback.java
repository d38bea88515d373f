/*
 * Passes the message list from a finished LatestMessageRequest to
 * NtalkerMessagesActivity.handleMessages. It does so only while isActivityAlive reports the
 * activity as alive, so a response arriving after the screen is gone is dropped.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.LatestMessageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageLoadCallback implements ApiRequest.RequestCallback2 {
    MessageLoadCallback(NtalkerMessagesActivity activity, LatestMessageRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4318, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (NtalkerMessagesActivity.isActivityAlive(this.activity)) {
            // getMessageList is read at callback time from the request passed in at construction.
            NtalkerMessagesActivity.handleMessages(this.activity, this.response.getMessageList());
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final NtalkerMessagesActivity activity;
    final LatestMessageRequest response;
}
