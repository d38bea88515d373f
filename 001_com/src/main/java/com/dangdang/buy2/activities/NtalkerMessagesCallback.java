/*
 * Passes the latest-message list to the messages activity once the request completes, using the
 * activity's static handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.LatestMessageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 消息列表回调
 */
public final class NtalkerMessagesCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NtalkerMessagesActivity activity;
    final LatestMessageRequest messageData;

    NtalkerMessagesCallback(final NtalkerMessagesActivity activity, final LatestMessageRequest messageData) {
        this.activity = activity;
        this.messageData = messageData;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5449, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Messages are applied only when isActivityAlive passes. Otherwise the response is
        // dropped.
        if (NtalkerMessagesActivity.isActivityAlive(activity)) {
            // The list is read from the request object this callback was built with, at the moment
            // the callback runs.
            NtalkerMessagesActivity.handleMessages(activity, messageData.getMessageList());
        }
    }
}
