/*
 * Callback for the missed-messages request: it dismisses the loading dialog, flushes the
 * connector's pending items, then walks the returned messages from last to first. Tip messages are
 * merged, and each echoed message this user sent copies its seq id and timestamp onto the matching
 * sent item. The list is then refreshed.
 */
package com.dangdang.buy2.im.ui.activity;

import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.network.MissedMessagesRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageMergeCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final CustomerServiceActivity activity;

    final MissedMessagesRequest messageResult;

    MessageMergeCallback(CustomerServiceActivity activity, MissedMessagesRequest messageResult) {
        this.activity = activity;
        this.messageResult = messageResult;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12618, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.dismissLoadingDialog();
        activity.imConnector.flushPending();

        // The dialog and flush steps above run even when the result is null or empty; in that case
        // the list is not refreshed.
        if (messageResult.messages == null
                || messageResult.messages.isEmpty()) {
            return;
        }

        for (int i = messageResult.messages.size() - 1; i >= 0; --i) {
            DDMessage messageIn = messageResult.messages.get(i);

            /**
             * phase 1. 合并提示消息
             */
            if (activity.mergeTipMessage(messageIn)) {
                continue;
            }

            /**
             * phase 2. 合并重发结果
             */
            if (!messageIn.isSender() || !activity.messagesByMessageId.containsKey(messageIn.getMessageId())) {
                continue;
            }

            MessageItem<DDMessage> item = activity.messagesByMessageId.get(messageIn.getMessageId());
            DDMessage sentMessage = item.getContent();
            /**发送成功标记seqId*/
            sentMessage.setSeqId(messageIn.getSeqId());
            sentMessage.setTimeStamp(messageIn.getTimeStamp());
        }

        /**刷新消息列表*/
        activity.refreshList(true);
    }
}
