/*
 * History-request callback that, while the activity is alive, adds the loaded messages with the
 * flag set to true and then flushes the connector's pending items.
 */
package com.dangdang.buy2.im.ui.activity;

import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.im.ui.network.ChatHistoryRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadAndScrollCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final CustomerServiceActivity activity;

    final ChatHistoryRequest result;

    LoadAndScrollCallback(CustomerServiceActivity activity, ChatHistoryRequest result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12616, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the activity is no longer alive, the response is dropped: neither the history is
        // added nor the pending items are flushed.
        if (activity.isActivityAlive()) {
            /**加载历史消息*/
            activity.addHistoryMessages(result.messages, true);
            activity.imConnector.flushPending();
        }
    }
}
