/*
 * Handles the reply to the mark-as-read request sent when an unread message is tapped. On success
 * it clears the message's new flag and asks the activity to refresh the row whose position
 * MessageCenterAdapter2.getItemType stored in status.
 */
package com.dangdang.buy2.messagecenter;

import com.dangdang.buy2.messagecenter.model.MessageEntry;
import com.dangdang.buy2.messagecenter.request.MessageClickRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MarkReadResponseCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MessageItemClickListener listener;
    final MessageClickRequest request;
    final MessageEntry item;

    MarkReadResponseCallback(MessageItemClickListener listener, MessageClickRequest request, MessageEntry item) {
        this.listener = listener;
        this.request = request;
        this.item = item;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,16968,new Class[0],Void.TYPE).isSupported){
            return;
        }
        if (!listener.isActivityAlive()) return;

        // On failure nothing changes, so the message stays new and a later tap sends the request
        // again.
        if (request.checkResponse()) {
            item.message.is_new = false;
            listener.activityRef.get().markItemRead(item.status);
        }
    }

}
