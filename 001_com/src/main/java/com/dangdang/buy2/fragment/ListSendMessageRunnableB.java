/*
 * Second step of ListDelayedMessageCallbackB: once posted, it sends an empty message carrying the
 * owner's id to the ChicNowListFragment handler.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 执行线程
 */
public final class ListSendMessageRunnableB implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ListDelayedMessageCallbackB owner;

    ListSendMessageRunnableB(ListDelayedMessageCallbackB listDelayedMessageCallbackB) {
        owner = listDelayedMessageCallbackB;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Checked again at run time; when it is null, the message is dropped.
        if (owner.fragment.handler != null) {
            owner.fragment.handler.sendEmptyMessage(owner.what);
        }
    }

}
