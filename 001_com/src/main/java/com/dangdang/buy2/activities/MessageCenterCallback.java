/*
 * Request callback for the message center detail screen. It holds the activity and the
 * ImGroupConfRequest and, when called back, posts a MessageCenterErrorTask so that task can check
 * the response on the activity's UI thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.ImGroupConfRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageCenterCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final MyMessageCenterDetailActivity activity;

    final ImGroupConfRequest response;

    MessageCenterCallback(MyMessageCenterDetailActivity paramMyMessageCenterDetailActivity, ImGroupConfRequest paramimGroupConfRequest) {
        this.activity = paramMyMessageCenterDetailActivity;
        this.response = paramimGroupConfRequest;
    }

    @Override
    public final void callBack() {
        // Nothing is posted when PatchProxy reports the call handled through changeRedirect.
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 3893, new Class[0], Void.TYPE).isSupported) {
            // Handing off through runOnUiThread lets the task show its toast on the UI thread,
            // whatever thread delivers callBack.
            this.activity.runOnUiThread(new MessageCenterErrorTask(this));
        }
    }
}
