/*
 * Handles completion of the activity's main request. On success it sends message 0 to the
 * activity's handler. On failure it sends message 1 and shows a toast of the request's error
 * message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyMessageCenterResultCallback
        implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final MyMessageCenterDetailActivity activity;

    MyMessageCenterResultCallback(MyMessageCenterDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.request.checkResponse()) {
            // The handler decides what 0 and 1 mean; this class only chooses which one to send.
            this.activity.handler.sendEmptyMessage(0);
        } else {
            this.activity.handler.sendEmptyMessage(1);
            ToastManager.getInstance(this.activity).show(this.activity.request.getErrorMsg());
        }
    }
}
