/*
 * Turns a finished request into a handler message. callBack posts a ListSendMessageRunnable to
 * fragment.handler, and that runnable sends the id held in what.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 回调后通过 handler 发送消息
 */
public final class ListDelayedMessageCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Message id that the posted runnable sends, for example 200, 300 or 400 for the list handler.
     */
    final int       what;

    final ChicNowIndexFragment fragment;

    ListDelayedMessageCallback(ChicNowIndexFragment fragment1, int i) {
        fragment = fragment1;
        what = i;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10468, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no handler, the result is dropped and no message is ever sent.
        if (fragment.handler != null) {
            fragment.handler.post(new ListSendMessageRunnable(this));
        }
    }

}
