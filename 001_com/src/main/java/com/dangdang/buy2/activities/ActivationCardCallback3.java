/*
 * Relays the end of an API request to ActivationCardActivity by posting an empty message with what
 * value 100 to the activity's handler. The activity then handles it on whatever thread that
 * handler is bound to.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 请求回调，通过handler发送消息100
 */
public final class ActivationCardCallback3 implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
    final ActivationCardActivity activity;

    ActivationCardCallback3(ActivationCardActivity activationCardActivity) {
        this.activity = activationCardActivity;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports the call as supported, another implementation has handled it and
        // the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With a null handler nothing is posted, and the result of the request is dropped.
        if (this.activity.handler != null) {
            this.activity.handler.sendEmptyMessage(100);
        }
    }
}
