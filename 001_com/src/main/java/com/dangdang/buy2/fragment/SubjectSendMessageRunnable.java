/*
 * Second step of SubjectDelayedMessageCallback: once posted, it sends an empty message carrying
 * the owner's id to the ChicNowSubjectFragment handler.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 执行线程
 */
public final class SubjectSendMessageRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final SubjectDelayedMessageCallback owner;

    SubjectSendMessageRunnable(SubjectDelayedMessageCallback subjectdelayedmessagecallback) {
        owner = subjectdelayedmessagecallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Checked at run time; when the handler is null, nothing is sent and the request result is
        // dropped.
        if (owner.fragment.handler != null) {
            owner.fragment.handler.sendEmptyMessage(owner.what);
        }
    }

}
