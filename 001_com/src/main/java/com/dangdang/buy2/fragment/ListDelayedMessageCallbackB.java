/*
 * Request callback for ChicNowListFragment. callBack posts a ListSendMessageRunnableB to
 * fragment.handler, which later sends the id stored in what.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 回调
 */
public final class ListDelayedMessageCallbackB implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final int       what;
    final ChicNowListFragment fragment;

    ListDelayedMessageCallbackB(ChicNowListFragment fragment1, int i) {
        fragment = fragment1;
        what = i;
    }

    /**
     * 回调中通过 handler 发送消息
     */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10497, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posting moves the send onto the handler's thread; ListSendMessageRunnableB checks the
        // handler again before sending.
        fragment.handler.post(new ListSendMessageRunnableB(this));
    }

}
