/*
 * Second step of ListDelayedMessageCallback: on the handler's thread it sends an empty message
 * whose what is the owner's id.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 向 handler 发送消息
 */
public final class ListSendMessageRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ListDelayedMessageCallback owner;

    ListSendMessageRunnable(ListDelayedMessageCallback listDelayedMessageCallback) {
        owner = listDelayedMessageCallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The handler was non-null when the owner posted this runnable and is read again here
        // without a check.
        owner.fragment.handler.sendEmptyMessage(owner.what);
    }

}
