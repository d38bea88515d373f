/*
 * History-request callback that adds the loaded messages with the flag set to false, unlike
 * LoadAndScrollCallback, and does not flush the connector's pending items.
 */
package com.dangdang.buy2.im.ui.activity;

import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.im.ui.network.ChatHistoryRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReloadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final CustomerServiceActivity activity;

    final ChatHistoryRequest result;

    ReloadCallback(CustomerServiceActivity activity, ChatHistoryRequest result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A response that arrives after the activity is gone is ignored, so the activity's message
        // list is left untouched.
        if (activity.isActivityAlive()) {
            activity.addHistoryMessages(result.messages, false);
        }
    }
}
